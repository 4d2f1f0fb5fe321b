/*
 * Provides Retrofit services whose requests pass through an ApiInterceptor built from the device,
 * system and application information plus the authorization repository. It reuses BaseApiClient
 * for those three values and replaces only how retrofit is built.
 */
package ch.callador.api.api.client

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.interceptor.ApiInterceptor
import ch.callador.core.generic.information.ApplicationInformation
import ch.callador.core.generic.information.DeviceInformation
import ch.callador.core.generic.information.OperatingSystemInformation
import ch.callador.core.user.authorization.repository.AuthorizationRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The repository is used only by the interceptor built below. The other three arguments go to
 * BaseApiClient and are read back from its protected fields.
 */
class AuthorizationApiClient(
    operatingSystemInformation: OperatingSystemInformation,
    applicationInformation: ApplicationInformation,
    deviceInformation: DeviceInformation,
    private val authorizationRepository: AuthorizationRepository
): BaseApiClient(operatingSystemInformation, applicationInformation, deviceInformation) {

    /**
     * Matches BaseApiClient.retrofit, except that the interceptor also receives the
     * authorization repository.
     */
    override val retrofit: Retrofit get() {
        return Retrofit.Builder()
            .baseUrl(Endpoints.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientInstance(ApiInterceptor(operatingSystemInformation, applicationInformation, deviceInformation, authorizationRepository)))
            .build()
    }
}
