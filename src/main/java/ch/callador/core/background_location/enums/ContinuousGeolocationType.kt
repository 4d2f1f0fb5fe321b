package ch.callador.core.background_location.enums

/**
 * The server sends the constant name, matched exactly.
 */
enum class ContinuousGeolocationType {
    PRECISE,
    NOT_PRECISE
}
