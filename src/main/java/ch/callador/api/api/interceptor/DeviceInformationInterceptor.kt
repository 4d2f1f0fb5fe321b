/*
 * Copies the request's existing headers and appends the device's identifier, model, name and
 * language.
 */
package ch.callador.api.api.interceptor

import ch.callador.api.api.interceptor.enums.ApiInterceptorParameters
import ch.callador.core.generic.information.DeviceInformation
import okhttp3.Headers
import okhttp3.Request

internal object DeviceInformationInterceptor {
    fun addToRequest(deviceInformation: DeviceInformation, request: Request): Request {
        // The name uses addUnsafeNonAscii because OkHttp's add rejects values with non-ASCII
        // characters.
        val headers = Headers.Builder()
            .addAll(request.headers)
            .add(ApiInterceptorParameters.DEVICE_UUID.value, deviceInformation.uuid())
            .add(ApiInterceptorParameters.DEVICE_MODEL.value, deviceInformation.model())
            .addUnsafeNonAscii(ApiInterceptorParameters.DEVICE_NAME.value, deviceInformation.name())
            .add(ApiInterceptorParameters.ACCEPT_LANGUAGE.value, deviceInformation.language())
            .build()

        // headers() replaces the whole header set, which is why the original headers were copied
        // in first.
        return request
            .newBuilder()
            .headers(headers)
            .build()
    }
}
