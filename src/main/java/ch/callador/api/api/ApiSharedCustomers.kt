package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.shared.model.SharedCustomersResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface ApiSharedCustomers {

    /**
     * The credentials go in the email and password headers (ApiInterceptorParameters), since this
     * call runs on the client without headers of its own.
     */
    @GET("${Endpoints.API_SHARED_VERSION}/customers")
    suspend fun getCustomers(@HeaderMap credentials: Map<String, String>): Response<SharedCustomersResponseDto>
}
