/*
 * Round-trips a configuration through a JSON string with Gson; malformed text makes fromJson throw
 * JsonSyntaxException.
 */
package ch.callador.api.configuration.cache.converter

import ch.callador.api.configuration.model.ConfigurationResponseDto
import com.google.gson.Gson

internal fun ConfigurationResponseDto.toJsonString(): String = Gson().toJson(this)

internal fun String.toConfigurationResponseDto(): ConfigurationResponseDto? =
    Gson().fromJson(this, ConfigurationResponseDto::class.java)
