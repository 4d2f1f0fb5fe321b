/*
 * Ends the session on the remote API through a Retrofit service and reports whether the call
 * succeeded.
 */
package ch.callador.api.user.logout.repository

import ch.callador.api.api.ApiLogout
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.core.user.logout.repository.LogoutRepository

class ApiLogoutRepository(
    private val apiClient: ApiClient
) : LogoutRepository {

    override suspend fun logout(): Boolean {
        val logout = apiClient.retrofit.create(ApiLogout::class.java)

        val response = logout.logout()
        response.throwExceptionIfNeeded()

        // Reports the HTTP success flag only after the error check has run on the response.
        return response.isSuccessful
    }
}
