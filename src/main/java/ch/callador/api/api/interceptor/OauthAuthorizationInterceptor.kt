/*
 * Adds an "Authorization: Bearer <token>" header when the repository yields a non-blank access
 * token, and otherwise returns the request unchanged.
 */
package ch.callador.api.api.interceptor

import ch.callador.api.api.interceptor.enums.ApiInterceptorParameters
import ch.callador.core.user.authorization.repository.AuthorizationRepository
import okhttp3.Request

internal object OauthAuthorizationInterceptor {
    fun addToRequest(authorizationRepository: AuthorizationRepository, request: Request): Request {
        val accessToken = getAccessToken(authorizationRepository = authorizationRepository)

        // A blank token is skipped as well, so no header with an empty bearer value is sent.
        return if (accessToken.isNullOrBlank()) {
            request
        } else {
            request
                .newBuilder()
                .addHeader(ApiInterceptorParameters.AUTHORIZATION.value, "Bearer $accessToken")
                .build()
        }
    }

    /**
     * Returns null if no authorization is stored or oauthAuthorization is null; otherwise it
     * returns the accessToken, which may itself be null.
     */
    private fun getAccessToken(authorizationRepository: AuthorizationRepository): String? {
        return if (authorizationRepository.isAuthorizationStored()) {
            authorizationRepository.oauthAuthorization?.let {
                return authorizationRepository.oauthAuthorization?.accessToken
            } ?: run {
                return null
            }
        } else {
            return null
        }
    }
}
