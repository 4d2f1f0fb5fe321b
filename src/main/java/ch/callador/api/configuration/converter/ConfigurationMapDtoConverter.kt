package ch.callador.api.configuration.converter

import ch.callador.api.configuration.model.ConfigurationMapDto
import ch.callador.core.configuration.enums.MapType
import ch.callador.core.configuration.model.MapConfiguration

/**
 * An unknown type gives MapType.UNKNOWN.
 */
internal fun ConfigurationMapDto.toMapConfiguration() = MapConfiguration(
    type = MapType.values().firstOrNull { it.name == type } ?: MapType.UNKNOWN
)
