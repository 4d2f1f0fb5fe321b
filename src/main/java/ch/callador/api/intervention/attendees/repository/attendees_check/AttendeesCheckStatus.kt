package ch.callador.api.intervention.attendees.repository.attendees_check

/**
 * The ids (Attendee.id) of the checked attendees, in the order they were checked, each once.
 */
internal class AttendeesCheckStatus {

    private val checkedIds = linkedSetOf<String>()

    val checkedAttendeesIds: List<String> get() = checkedIds.toList()

    fun checkAttendee(id: String) {
        checkedIds.add(id)
    }

    fun checkAttendees(ids: List<String>) {
        checkedIds.addAll(ids)
    }

    fun uncheckAttendee(id: String) {
        checkedIds.remove(id)
    }

    fun uncheckAttendees() {
        checkedIds.clear()
    }

    fun contains(id: String): Boolean = checkedIds.contains(id)
}
