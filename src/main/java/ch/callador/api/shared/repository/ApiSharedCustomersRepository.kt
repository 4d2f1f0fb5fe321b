/*
 * Fetches the customers shared with a set of credentials and keeps the last list that loaded in
 * memory. get sends the email and password as a map keyed by the interceptor parameter names,
 * passes the response to throwExceptionIfNeeded, and stores the converted list before returning
 * it. getCached returns that list, or null until a get has succeeded. Because there is one
 * instance per process, every caller reads the same cache.
 */
package ch.callador.api.shared.repository

import ch.callador.api.api.ApiSharedCustomers
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.api.interceptor.enums.ApiInterceptorParameters
import ch.callador.api.shared.converter.toSharedCustomers
import ch.callador.core.shared.model.SharedCustomer
import ch.callador.core.shared.repository.SharedCustomersRepository

class ApiSharedCustomersRepository private constructor(
    private val apiClient: ApiClient
) : SharedCustomersRepository {

    companion object {
        private var instance: ApiSharedCustomersRepository? = null

        /**
         * One repository per process, so the host selection reads the customers found at login.
         * Only the first call builds it; later calls ignore their argument.
         */
        fun instance(apiClient: ApiClient): ApiSharedCustomersRepository {
            return instance ?: ApiSharedCustomersRepository(apiClient).also { instance = it }
        }
    }

    /**
     * Only a completed get replaces this; a call that throws leaves the previous list in place.
     */
    private var cached: List<SharedCustomer>? = null

    override suspend fun get(email: String, password: String): List<SharedCustomer> {
        val sharedCustomers = apiClient.retrofit.create(ApiSharedCustomers::class.java)
        val response = sharedCustomers.getCustomers(
            mapOf(
                ApiInterceptorParameters.EMAIL.value to email,
                ApiInterceptorParameters.PASSWORD.value to password
            )
        )
        response.throwExceptionIfNeeded()
        return response.body()!!.customers.toSharedCustomers().also { cached = it }
    }

    override fun getCached(): List<SharedCustomer>? = cached
}
