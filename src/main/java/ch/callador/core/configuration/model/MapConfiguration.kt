/*
 * The configured map type, as the map part of the configuration.
 */
package ch.callador.core.configuration.model

import ch.callador.core.configuration.enums.MapType

data class MapConfiguration(val type: MapType)
