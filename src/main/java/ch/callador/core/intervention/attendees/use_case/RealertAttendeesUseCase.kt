/*
 * Contract for listing attendees who can be realerted, keeping a checked selection of them, and
 * sending a realert for the checked attendees of an intervention.
 */
package ch.callador.core.intervention.attendees.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.intervention.attendees.model.Attendee

interface RealertAttendeesUseCase {
    fun attendeesLiveData() : LiveData<List<Attendee>>

    suspend fun fetchAttendeesBy(interventionId: Int)

    fun check(id: String)
    fun checkAll(ids: List<String>)
    fun uncheck(id: String)
    fun uncheckAll()

    suspend fun realert(interventionId: Int)
}
