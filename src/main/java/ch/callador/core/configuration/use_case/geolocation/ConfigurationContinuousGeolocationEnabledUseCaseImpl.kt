/*
 * Turns the geolocation configuration into a yes or no answer, treating a missing configuration as
 * disabled.
 */
package ch.callador.core.configuration.use_case.geolocation

import ch.callador.core.configuration.repository.ConfigurationRepository

/**
 * Keeps no state, so each isEnabled call asks the repository again.
 */
class ConfigurationContinuousGeolocationEnabledUseCaseImpl(
        private val configurationRepository: ConfigurationRepository
) : ConfigurationContinuousGeolocationEnabledUseCase {


    /**
     * Is continuous geolocation enabled
     */
    override fun isEnabled(): Boolean =
            configurationRepository.getGeolocationConfiguration()?.continuousGeolocationEnabled ?: false
}
