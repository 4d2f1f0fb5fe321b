/*
 * The coordinates of an intervention, both of them non-null doubles.
 */
package ch.callador.core.intervention.list.model

data class InterventionLocation(
    val latitude: Double,
    val longitude: Double
)
