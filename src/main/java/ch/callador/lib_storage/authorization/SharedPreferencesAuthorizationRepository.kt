/*
 * Stores the user's credentials in a private preferences file: email and password as strings, and
 * the OAuth authorization as Gson JSON. Only the OAuth entry counts as a stored authorization, for
 * both isAuthorizationStored and its LiveData. Saving basic credentials alone leaves both at
 * false.
 */
package ch.callador.lib_storage.authorization

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import ch.callador.core.user.authorization.model.OauthAuthorization
import ch.callador.core.user.authorization.repository.AuthorizationRepository
import ch.callador.lib_storage.generic.live_data.SharedPreferencesLiveData
import com.google.gson.Gson

class SharedPreferencesAuthorizationRepository(context: Context) : AuthorizationRepository {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "authorization_shared_preferences"
        private const val KEY_EMAIL = "email"
        private const val KEY_PASSWORD = "password"
        private const val KEY_OAUTH_AUTHORIZATION = "oauth_authorization"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Declared after sharedPreferences because it reads the preferences at construction to get its
     * first value.
     */
    private val isAuthorizationStoredLiveData =
        SharedPreferencesLiveData(sharedPreferences, setOf(KEY_OAUTH_AUTHORIZATION)) { isAuthorizationStored() }

    /**
     * Both go in one edit, so they are written together. apply updates memory at once and writes
     * to disk later.
     */
    override fun saveBasicAuthorization(email: String, password: String) {
        sharedPreferences.edit()
            .putString(KEY_EMAIL, email)
            .putString(KEY_PASSWORD, password)
            .apply()
    }

    override fun saveOauthAuthorization(oauthAuthorization: OauthAuthorization) {
        sharedPreferences.edit().putString(KEY_OAUTH_AUTHORIZATION, gson.toJson(oauthAuthorization)).apply()
    }

    /**
     * Parsed anew on every read, and null until saveOauthAuthorization has been called.
     */
    override val oauthAuthorization: OauthAuthorization?
        get() = sharedPreferences.getString(KEY_OAUTH_AUTHORIZATION, null)
            ?.let { gson.fromJson(it, OauthAuthorization::class.java) }

    override fun isAuthorizationStored(): Boolean = sharedPreferences.contains(KEY_OAUTH_AUTHORIZATION)

    override fun isAuthorizationStoredLiveData(): LiveData<Boolean> = isAuthorizationStoredLiveData

    override fun getEmail(): String? = sharedPreferences.getString(KEY_EMAIL, null)

    override fun getPassword(): String? = sharedPreferences.getString(KEY_PASSWORD, null)
}
