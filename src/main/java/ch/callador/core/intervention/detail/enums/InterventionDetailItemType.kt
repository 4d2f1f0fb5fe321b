/*
 * Enumerates the thirteen kinds of detail item, from date-time, map and coordinates to groups,
 * estimated time and DAE.
 */
package ch.callador.core.intervention.detail.enums

enum class InterventionDetailItemType {
    DATETIME,
    MAP,
    LOCATION,
    COORDINATES,
    DISTANCE,
    PATIENT_NAME,
    CONTACT,
    SHORT_DESCRIPTION,
    OBSERVATIONS,
    AREA,
    GROUPS,
    ESTIMATED_TIME,
    DAE
}
