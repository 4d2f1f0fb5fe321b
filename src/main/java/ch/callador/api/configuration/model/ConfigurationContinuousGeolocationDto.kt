package ch.callador.api.configuration.model

/**
 * Controls if the App is running in continuous geolocation mode.
 *
 * @param enabled Indicates if the continuous geolocation mode is enabled/disabled
 */
data class ConfigurationContinuousGeolocationDto(
    val enabled: Boolean
)
