package ch.callador.core.configuration.use_case.geolocation

/**
 * Whether the customer offers continuous geolocation.
 */
interface ConfigurationContinuousGeolocationEnabledUseCase {

    fun isEnabled(): Boolean
}
