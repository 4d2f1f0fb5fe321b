/*
 * Base for building Retrofit service proxies. Subclasses supply the retrofit instance, and
 * clientInstance gives them an OkHttp client with shared timeouts and an optional interceptor.
 */
package ch.callador.api.api.client

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

abstract class ApiClient {

    /**
     * Each call goes through retrofit. The subclasses shown build a new Retrofit and
     * OkHttpClient every time.
     */
    inline fun <reified T> get(): T {
        // The reified T lets callers name the interface without a Class argument, for example
        // get<ApiPoi>().
        return retrofit.create(T::class.java)
    }

    abstract val retrofit: Retrofit

    protected fun clientInstance(interceptor: Interceptor? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .callTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        if (interceptor != null) {
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    companion object {
        /**
         * The value is in seconds and is used alike for the connect, read, write and whole-call
         * limits.
         */
        private const val TIMEOUT = 10L
    }
}
