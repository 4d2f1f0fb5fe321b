/*
 * Reads the resolvers that can be alerted and alerts a chosen set of them for one intervention,
 * with both calls going straight to the server and no state kept. Each call builds the API from
 * the client's Retrofit. Nothing here catches what throwExceptionIfNeeded throws, so it reaches
 * the caller.
 */
package ch.callador.api.intervention.resolvers.repository

import ch.callador.api.api.ApiResolvers
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.intervention.resolvers.converter.toResolvers
import ch.callador.api.intervention.resolvers.model.ResolversAlertBodyDto
import ch.callador.core.intervention.resolvers.model.Resolver
import ch.callador.core.intervention.resolvers.repository.ResolversRepository

class ApiResolversRepository(private val apiClient: ApiClient) : ResolversRepository {

    override suspend fun getAlertableResolvers(): List<Resolver> {
        val response = apiClient.retrofit.create(ApiResolvers::class.java).getAlertableResolvers()
        response.throwExceptionIfNeeded()
        return response.body()!!.resolvers.toResolvers()
    }

    /**
     * The ids go to the server as given, and an empty list is still sent.
     */
    override suspend fun alert(interventionId: Int, resolversIds: List<Int>) {
        apiClient.retrofit.create(ApiResolvers::class.java)
            .alert(interventionId, ResolversAlertBodyDto(resolversIds))
            .throwExceptionIfNeeded()
    }
}
