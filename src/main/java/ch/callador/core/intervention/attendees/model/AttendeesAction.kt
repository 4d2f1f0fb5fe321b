package ch.callador.core.intervention.attendees.model

/**
 * Actions that can be submitted for several attendees at once; value is the name the server
 * expects.
 */
enum class AttendeesAction(val value: String) {
    REALERT("realert")
}
