/*
 * Checks or unchecks attendees by string id, singly or all at once.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_check

interface AttendeesCheckUseCase {
    fun check(id: String)
    fun checkAll(ids: List<String>)
    fun uncheck(id: String)
    fun uncheckAll()
}
