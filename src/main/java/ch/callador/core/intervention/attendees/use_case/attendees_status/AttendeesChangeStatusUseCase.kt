package ch.callador.core.intervention.attendees.use_case.attendees_status

/**
 * actionIds are ResolverStatusTypeEnum ids: each attendee moves to its first next status of one of
 * these types.
 */
interface AttendeesChangeStatusUseCase {
    suspend fun changeStatusToSelectedAttendee(interventionId: Int, actionIds: List<Int>)
    suspend fun changeStatusToCheckedAttendees(interventionId: Int, actionIds: List<Int>)
}
