package ch.callador.core.configuration.enums

/**
 * The map the customer configured. UNKNOWN stands for a missing or unrecognised value.
 */
enum class MapType {
    SWISSTOPO,
    GOOGLE_MAPS,
    UNKNOWN
}
