/*
 * Carries the single switch controlling continuous geolocation, read by the geolocation use case.
 */
package ch.callador.core.configuration.model

data class GeolocationConfiguration(val continuousGeolocationEnabled: Boolean)
