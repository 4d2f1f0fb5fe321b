/*
 * Keeps one user profile as Gson JSON in a private preferences file, so the profile outlives the
 * process.
 */
package ch.callador.lib_storage.user.profile.repository

import android.content.Context
import android.content.SharedPreferences
import ch.callador.core.user.profile.model.User
import ch.callador.core.user.profile.repository.UserProfileStoreRepository
import com.google.gson.Gson

/**
 * The last fetched profile, kept as JSON.
 */
class SharedPreferencesUserProfileStoreRepository(context: Context) : UserProfileStoreRepository {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "user_profile_shared_preferences"
        private const val KEY_USER = "user"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Each save replaces the stored profile as a whole.
     */
    override fun save(user: User) {
        sharedPreferences.edit().putString(KEY_USER, gson.toJson(user)).apply()
    }

    /**
     * Null until a profile has been saved. Each call parses a new User.
     */
    override fun load(): User? =
        sharedPreferences.getString(KEY_USER, null)?.let { gson.fromJson(it, User::class.java) }
}
