package ch.callador.core.intervention.status.enums

/**
 * Statuses an intervention can be in. id is a string because it is compared with the string form
 * of the intervention status id and used as a filter id.
 */
enum class InterventionStatusEnum(val id: String) {
    ACTIVE("1"),
    CLOSED("2")
}
