/*
 * Logs a user in against the remote API. It packs the credentials together with application,
 * device and operating system details into one request body, sends it through a Retrofit service,
 * and converts the reply into the core OauthAuthorization model.
 */
package ch.callador.api.user.authentication.repository

import ch.callador.api.api.ApiAuthentication
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.user.authentication.converter.toOauthAuthorization
import ch.callador.api.user.authentication.model.AuthenticationBodyDto
import ch.callador.core.generic.information.ApplicationInformation
import ch.callador.core.generic.information.DeviceInformation
import ch.callador.core.generic.information.OperatingSystemInformation
import ch.callador.core.user.authentication.repository.AuthenticationRepository
import ch.callador.core.user.authorization.model.OauthAuthorization

class ApiAuthenticationRepository(
    private val apiClient: ApiClient,
    private val applicationInformation: ApplicationInformation,
    private val deviceInformation: DeviceInformation,
    private val operatingSystemInformation: OperatingSystemInformation
) : AuthenticationRepository {

    override suspend fun authenticate(email: String, password: String): OauthAuthorization {
        // A new Retrofit service proxy is created from the client on every call, and nothing is
        // cached here.
        val authentication = apiClient.retrofit.create(ApiAuthentication::class.java)
        val dto =
            AuthenticationBodyDto.createFrom(
                email,
                password,
                applicationInformation,
                deviceInformation,
                operatingSystemInformation
            )

        val response = authentication.authenticate(dto)
        response.throwExceptionIfNeeded()
        // The error check runs first; if the body is still null, the !! operator throws a
        // NullPointerException instead of returning.
        val body = response.body()!!

        return body.toOauthAuthorization()
    }
}
