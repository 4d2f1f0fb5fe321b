/*
 * Rewrites every outgoing OkHttp request by adding headers to it before handing it to the rest of
 * the chain. The primary constructor leaves the authorization repository null, so no bearer token
 * is added, while the secondary constructor sets it and turns that step on. Headers are added in a
 * fixed order: authorization first, then operating system, application and device information.
 */
package ch.callador.api.api.interceptor

import ch.callador.core.generic.information.ApplicationInformation
import ch.callador.core.generic.information.DeviceInformation
import ch.callador.core.generic.information.OperatingSystemInformation
import ch.callador.core.user.authorization.repository.AuthorizationRepository
import okhttp3.Interceptor
import okhttp3.Response

internal class ApiInterceptor(
    private val operatingSystemInformation: OperatingSystemInformation,
    private val applicationInformation: ApplicationInformation,
    private val deviceInformation: DeviceInformation
) : Interceptor {
    private var authorizationRepository: AuthorizationRepository? = null

    constructor(
        operatingSystemInformation: OperatingSystemInformation,
        applicationInformation: ApplicationInformation,
        deviceInformation: DeviceInformation,
        authorizationRepository: AuthorizationRepository
    ) : this(operatingSystemInformation, applicationInformation, deviceInformation) {
        this.authorizationRepository = authorizationRepository
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // The token is looked up on each request, so a refreshed token is picked up without
        // rebuilding the interceptor.
        authorizationRepository?.let {
            request = OauthAuthorizationInterceptor.addToRequest(authorizationRepository = it, request = request)
        }

        request = OperatingSystemInformationInterceptor.addToRequest(operatingSystemInformation, request)
        request = ApplicationInformationInterceptor.addToRequest(applicationInformation, request)
        request = DeviceInformationInterceptor.addToRequest(deviceInformation, request)

        return chain.proceed(request)
    }
}
