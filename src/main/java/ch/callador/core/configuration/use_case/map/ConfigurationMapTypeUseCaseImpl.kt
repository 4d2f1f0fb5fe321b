/*
 * Resolves the configured map type and never returns null.
 */
package ch.callador.core.configuration.use_case.map

import ch.callador.core.configuration.enums.MapType
import ch.callador.core.configuration.repository.ConfigurationRepository

class ConfigurationMapTypeUseCaseImpl(
        private val configurationRepository: ConfigurationRepository
) : ConfigurationMapTypeUseCase {

    override fun getMapType(): MapType {
        // A missing map configuration falls back to MapType.UNKNOWN instead of null.
        return configurationRepository.getMapConfiguration()?.type ?: MapType.UNKNOWN
    }
}
