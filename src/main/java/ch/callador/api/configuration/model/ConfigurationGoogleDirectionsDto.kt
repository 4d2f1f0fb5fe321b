package ch.callador.api.configuration.model

/**
 * Access to the Google Directions service, used to compute routes.
 */
data class ConfigurationGoogleDirectionsDto(
    val enabled: Boolean,
    val apiKey: String
)
