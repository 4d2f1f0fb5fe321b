/*
 * Retrofit declaration of the login call: posts the credentials body to the auth endpoint and
 * returns the whole Response, leaving status checks to the caller.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.user.authentication.model.AuthenticationBodyDto
import ch.callador.api.user.authentication.model.AuthenticationResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiAuthentication {

    @POST("${Endpoints.API_VERSION}/${Endpoints.AUTH}")
    suspend fun authenticate(@Body authenticationBodyDto: AuthenticationBodyDto): Response<AuthenticationResponseDto>
}
