/*
 * Enumerates the three transport types: car, bike and on foot.
 */
package ch.callador.core.intervention.transports.enums

enum class TransportType {
  CAR,
  BIKE,
  FOOT
}
