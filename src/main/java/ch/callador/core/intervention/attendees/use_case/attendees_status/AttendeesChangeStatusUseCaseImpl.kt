/*
 * Applies a status change to either the single selected attendee or all checked attendees, read
 * from the repository. For each attendee, the new status id comes from that attendee's current
 * status's `next` actions. The batch is sent through `changeAttendeesStatus`, then the repository
 * selection or check marks are cleared and the list is fetched again. This order holds in both
 * public methods.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_status

import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeWithNewStatus
import ch.callador.core.intervention.attendees.repository.AttendeesRepository

class AttendeesChangeStatusUseCaseImpl(private val attendeesRepository: AttendeesRepository
) : AttendeesChangeStatusUseCase {

    override suspend fun changeStatusToSelectedAttendee(interventionId: Int, actionIds: List<Int>) {
        // With no selected attendee the method returns at once, with no repository writes and no
        // refetch.
        val attendee = attendeesRepository.getSelectedAttendee() ?: return

        changeStatusToAttendees(listOf(attendee), actionIds, interventionId)

        // This runs only after the status call returns, so if that call throws, the selection
        // stays and no refetch happens.
        attendeesRepository.deselectAttendee()

        attendeesRepository.fetchAttendeesBy(interventionId)
    }

    override suspend fun changeStatusToCheckedAttendees(interventionId: Int, actionIds: List<Int>) {
        val attendees = attendeesRepository.getCheckedAttendees()
        // An empty checked list skips the status call, the unchecking and the refetch.
        if(attendees.isEmpty()) return

        changeStatusToAttendees(attendees, actionIds, interventionId)

        attendeesRepository.uncheckAttendees()

        attendeesRepository.fetchAttendeesBy(interventionId)
    }

    private suspend fun changeStatusToAttendees(attendees: List<Attendee>,
                                                actionIds: List<Int>,
                                                interventionId: Int) {
        // Each attendee takes the first `next` action whose type id is in `actionIds`. It throws
        // if `status` or `next` is null, or if no action matches. For example, next types [3, 5]
        // with actionIds [5] picks the type-5 action's id.
        val attendeesWithNewStatuses =
            attendees.map { attendee ->
                AttendeeWithNewStatus(
                    userId = attendee.userId,
                    newStatusId = attendee.status!!.next!!.first { action -> action.type.id in actionIds }.id
                )
            }

        attendeesRepository.changeAttendeesStatus(interventionId, attendeesWithNewStatuses)
    }
}
