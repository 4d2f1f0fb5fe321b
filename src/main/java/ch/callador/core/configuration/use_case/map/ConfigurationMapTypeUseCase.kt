package ch.callador.core.configuration.use_case.map

import ch.callador.core.configuration.enums.MapType

/**
 * The map to show; never null.
 */
interface ConfigurationMapTypeUseCase {

    fun getMapType(): MapType
}
