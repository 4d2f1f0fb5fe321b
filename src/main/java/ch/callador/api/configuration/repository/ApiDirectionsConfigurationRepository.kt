package ch.callador.api.configuration.repository

import ch.callador.core.configuration.repository.ConfigurationRepository
import ch.callador.core.configuration.repository.DirectionsConfigurationRepository

/**
 * Reads the directions section of the shared configuration on every call, so a later
 * configuration update shows up here.
 */
class ApiDirectionsConfigurationRepository private constructor(
    private val configurationRepository: ConfigurationRepository
) : DirectionsConfigurationRepository {

    companion object {
        fun instance(configurationRepository: ConfigurationRepository): DirectionsConfigurationRepository {
            return ApiDirectionsConfigurationRepository(
                configurationRepository = configurationRepository
            )
        }
    }

    override fun isEnabled(): Boolean =
        configurationRepository.getDirectionsConfiguration()?.enabled ?: false

    override fun getApiKey(): String? =
        configurationRepository.getDirectionsConfiguration()?.apiKey
}
