package ch.callador.api.configuration.model

/**
 * The geolocation settings of the App.
 */
data class ConfigurationGeolocationDto(
    val continuous: ConfigurationContinuousGeolocationDto
)
