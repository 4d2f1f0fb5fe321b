/*
 * Copies a request and adds the platform name and version headers taken from the
 * OperatingSystemInformation.
 */
package ch.callador.api.api.interceptor

import ch.callador.api.api.interceptor.enums.ApiInterceptorParameters
import ch.callador.core.generic.information.OperatingSystemInformation
import okhttp3.Headers
import okhttp3.Request

internal object OperatingSystemInformationInterceptor {
    fun addToRequest(operatingSystemInformation: OperatingSystemInformation, request: Request): Request {
        val headers = Headers.Builder()
            .addAll(request.headers)
            .add(ApiInterceptorParameters.PLATFORM_NAME.value, operatingSystemInformation.name())
            .add(ApiInterceptorParameters.PLATFORM_VERSION.value, operatingSystemInformation.version())
            .build()

        // OkHttp requests are immutable, so the original request is left untouched and the copy
        // carrying the full header set is returned.
        return request
            .newBuilder()
            .headers(headers)
            .build()
    }
}
