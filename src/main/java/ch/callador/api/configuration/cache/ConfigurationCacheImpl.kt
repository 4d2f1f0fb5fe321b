/*
 * Stores the configuration response as a JSON string in private SharedPreferences under a key that
 * includes the app's version code. After an app update, load() ignores the earlier version's entry
 * and returns null until save() runs again.
 */
package ch.callador.api.configuration.cache

import android.content.Context
import android.content.SharedPreferences

import ch.callador.api.configuration.cache.converter.toConfigurationResponseDto
import ch.callador.api.configuration.cache.converter.toJsonString
import ch.callador.api.configuration.model.ConfigurationResponseDto
import ch.callador.core.generic.util.AppVersion

class ConfigurationCacheImpl(context: Context) : ConfigurationCache {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "configuration_cache_shared_preferences"
        private const val KEY_CACHE = "cache"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * For example, version code 42 gives the key "cache_42".
     */
    private val cacheName: String = "${KEY_CACHE}_${AppVersion.getVersionCode(context)}"

    override fun save(configurationResponseDto: ConfigurationResponseDto) {
        val editor = getEditor()
        editor.putString(cacheName, configurationResponseDto.toJsonString())
        // apply() writes to disk asynchronously, but a load() right after it already sees the new
        // value.
        editor.apply()
    }

    /**
     * Returns null when nothing has been saved for the current version code.
     */
    override fun load(): ConfigurationResponseDto? =
        this.sharedPreferences.getString(cacheName, null)?.toConfigurationResponseDto()

    private fun getEditor(): SharedPreferences.Editor {
        return sharedPreferences.edit()
    }
}
