/*
 * Builds Retrofit services on the same base URL and Gson converter as the other clients, but its
 * OkHttp client gets no interceptor.
 */
package ch.callador.api.api.client

import ch.callador.api.api.endpoint.Endpoints
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class EmptyHeadersApiClient : ApiClient() {

    override val retrofit: Retrofit get() {
        return Retrofit.Builder()
            .baseUrl(Endpoints.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientInstance())
            .build()
    }
}
