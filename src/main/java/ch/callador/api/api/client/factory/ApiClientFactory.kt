/*
 * Builds ApiClient instances from the operating system, application and device information and the
 * authorization repository that the factory holds. Each getter constructs a new client on every
 * call, so callers never share an instance through this factory. Only the authorization client
 * receives the repository, and the empty-headers and mock clients are built without any of the
 * factory's dependencies.
 */
package ch.callador.api.api.client.factory

import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.client.AuthorizationApiClient
import ch.callador.api.api.client.BaseApiClient
import ch.callador.api.api.client.EmptyHeadersApiClient
import ch.callador.api.api.client.MockApiClient
import ch.callador.core.generic.information.ApplicationInformation
import ch.callador.core.generic.information.DeviceInformation
import ch.callador.core.generic.information.OperatingSystemInformation
import ch.callador.core.user.authorization.repository.AuthorizationRepository

class ApiClientFactory(
    private val operatingSystemInformation: OperatingSystemInformation,
    private val applicationInformation: ApplicationInformation,
    private val deviceInformation: DeviceInformation,
    private val authorizationRepository: AuthorizationRepository
) {
    fun getBaseApiClient(): ApiClient {
        return BaseApiClient(
            operatingSystemInformation = operatingSystemInformation,
            applicationInformation = applicationInformation,
            deviceInformation = deviceInformation
        )
    }

    /**
     * Takes the same information sources as the base client, plus the authorization repository.
     */
    fun getAuthorizationApiClient(): ApiClient {
        return AuthorizationApiClient(
            operatingSystemInformation = operatingSystemInformation,
            applicationInformation = applicationInformation,
            deviceInformation = deviceInformation,
            authorizationRepository = authorizationRepository
        )
    }

    fun getEmptyHeadersApiClient(): ApiClient {
        return EmptyHeadersApiClient()
    }

    fun getMockApiClient(): ApiClient {
        return MockApiClient()
    }
}
