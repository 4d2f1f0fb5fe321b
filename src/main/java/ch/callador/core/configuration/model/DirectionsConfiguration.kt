package ch.callador.core.configuration.model

/**
 * Access to the Google Directions service, used to compute routes.
 */
data class DirectionsConfiguration(
    val enabled: Boolean,
    val apiKey: String
)
