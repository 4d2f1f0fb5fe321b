package ch.callador.core.user.authorization.repository

import androidx.lifecycle.LiveData
import ch.callador.core.user.authorization.model.OauthAuthorization

/**
 * Stores the credentials of the last successful login: the basic authorization (email and
 * password, kept for prefilling and automatic login) and the OAuth token. The user counts as
 * authorized while a token is stored.
 */
interface AuthorizationRepository {

    fun saveBasicAuthorization(email: String, password: String)

    fun saveOauthAuthorization(oauthAuthorization: OauthAuthorization)

    /**
     * Null when no token is stored.
     */
    val oauthAuthorization: OauthAuthorization?

    fun isAuthorizationStored(): Boolean

    fun isAuthorizationStoredLiveData(): LiveData<Boolean>

    fun getEmail(): String?

    fun getPassword(): String?
}
