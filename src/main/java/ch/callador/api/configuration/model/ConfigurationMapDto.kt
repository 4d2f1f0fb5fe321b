package ch.callador.api.configuration.model

/**
 * @param type The map to show: the name of a MapType constant (SWISSTOPO, GOOGLE_MAPS).
 */
data class ConfigurationMapDto(
    val type: String
)
