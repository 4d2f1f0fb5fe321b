package ch.callador.api.api.client

import ch.callador.api.api.endpoint.Endpoints
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A client without headers on the development mock server (Endpoints.BASE_URL_MOCK).
 */
class MockApiClient : ApiClient() {

    override val retrofit: Retrofit get() {
        return Retrofit.Builder()
            .baseUrl(Endpoints.BASE_URL_MOCK)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientInstance())
            .build()
    }
}
