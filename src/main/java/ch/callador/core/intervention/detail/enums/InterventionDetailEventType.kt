/*
 * Lists three event kinds: opening mission creation, choosing an advanced next status, and
 * starting background location.
 */
package ch.callador.core.intervention.detail.enums

enum class InterventionDetailEventType {
    OPEN_MISSION_CREATION,
    OPEN_ADVANCED_NEXT_STATUS_CHOICE,
    START_BACKGROUND_LOCATION_SERVICE
}
