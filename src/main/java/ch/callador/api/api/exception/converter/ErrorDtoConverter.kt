/*
 * Parses a response body as JSON into ErrorDto and returns null instead of throwing when Gson
 * fails on the stream.
 */
package ch.callador.api.api.exception.converter

import ch.callador.api.api.exception.model.ErrorDto
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody

internal fun ResponseBody.toErrorDto(): ErrorDto? {
    val gson = GsonBuilder().create()
    return try {
        gson.fromJson<ErrorDto>(this.charStream(), ErrorDto::class.java)
    } catch (e: Exception) {
        null
    }
}
