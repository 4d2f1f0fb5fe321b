/*
 * Copies a request and adds the app id and version headers taken from the ApplicationInformation.
 */
package ch.callador.api.api.interceptor

import ch.callador.api.api.interceptor.enums.ApiInterceptorParameters
import ch.callador.core.generic.information.ApplicationInformation
import okhttp3.Headers
import okhttp3.Request

internal object ApplicationInformationInterceptor {
    fun addToRequest(applicationInformation: ApplicationInformation, request: Request): Request {
        // add appends rather than replaces, so a request that already has these header names ends
        // up sending both values.
        val headers = Headers.Builder()
            .addAll(request.headers)
            .add(ApiInterceptorParameters.APP_ID.value, applicationInformation.id())
            .add(ApiInterceptorParameters.APP_VERSION.value, applicationInformation.version())
            .build()

        return request
            .newBuilder()
            .headers(headers)
            .build()
    }
}
