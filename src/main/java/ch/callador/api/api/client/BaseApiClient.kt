/*
 * Builds Retrofit services against Endpoints.baseUrl with Gson conversion and an OkHttp client
 * that sends every request through an ApiInterceptor made from the operating system, application
 * and device information. The three values are protected so subclasses can build their own
 * interceptor from them.
 */
package ch.callador.api.api.client

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.interceptor.ApiInterceptor
import ch.callador.core.generic.information.ApplicationInformation
import ch.callador.core.generic.information.DeviceInformation
import ch.callador.core.generic.information.OperatingSystemInformation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseApiClient(
    protected val operatingSystemInformation: OperatingSystemInformation,
    protected val applicationInformation: ApplicationInformation,
    protected val deviceInformation: DeviceInformation
) : ApiClient() {

    override val retrofit: Retrofit get() {
        return Retrofit.Builder()
            .baseUrl(Endpoints.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientInstance(ApiInterceptor(operatingSystemInformation, applicationInformation, deviceInformation)))
            .build()
    }
}
