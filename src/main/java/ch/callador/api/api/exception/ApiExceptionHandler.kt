/*
 * Converts an unsuccessful Retrofit response into an exception chosen by HTTP status, while a
 * successful response returns without effect. Status 400 reads the error body, 401 and 500 map to
 * dedicated exceptions, and any other code throws a plain Exception.
 */
package ch.callador.api.api.exception

import ch.callador.api.api.exception.converter.toErrorDto
import ch.callador.core.generic.exceptions.BadRequestException
import ch.callador.core.generic.exceptions.ServerAuthenticationErrorException
import ch.callador.core.generic.exceptions.ServerErrorException
import okhttp3.ResponseBody
import retrofit2.Response

internal fun <T> Response<T>.throwExceptionIfNeeded() {
    if (!isSuccessful) {
        when (this.code()) {
            400 -> handleBadRequestError(errorBody())
            401 -> throw ServerAuthenticationErrorException()
            500 -> throw ServerErrorException()
            else -> throw Exception()
        }
    }
}

/**
 * Never returns normally: only a non-blank message yields BadRequestException, and a missing body,
 * unparsable JSON, a null message or a blank message all end in a plain Exception.
 */
private fun handleBadRequestError(errorBody: ResponseBody?) {
    errorBody?.let {
        it.toErrorDto()?.let { error ->
            error.message?.let { message ->
                if (message.isBlank()) {
                    throw Exception()
                } else {
                    throw BadRequestException(errorMessage = message)
                }
            }
        }
    }
    throw Exception()
}
