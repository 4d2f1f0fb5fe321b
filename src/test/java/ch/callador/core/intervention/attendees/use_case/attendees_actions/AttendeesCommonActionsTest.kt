/*
 * Tests AttendeesCommonActions.get, which returns the status types that every given attendee can
 * move to next. Each test attendee is AVAILABLE, with next statuses built from the varargs, or a
 * null list when noNext is set. ACCEPTED and MISSION_CREATED count as one action across attendees,
 * as long as each attendee offers exactly one of them.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_actions

import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeStatuses
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.attendees.status.model.AttendeesStatusLabel
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum.ACCEPTED
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum.AVAILABLE
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum.MISSION_CREATED
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum.REFUSED_RESOLVER
import org.junit.Assert.assertEquals
import org.junit.Test

class AttendeesCommonActionsTest {

    private fun status(type: ResolverStatusTypeEnum) = AttendeesStatus(
        type.id, type.name, type, null,
        AttendeesStatusLabel(null, true), AttendeesStatusLabel(null, true), false, false
    )

    /**
     * Empty varargs give an empty next list, while noNext gives null instead.
     */
    private fun attendee(vararg next: ResolverStatusTypeEnum, noNext: Boolean = false) = Attendee(
        "1_1", 1, 1, "A", "B", null, false, emptyList(),
        AttendeeStatuses(status(AVAILABLE), if (noNext) null else next.map { status(it) }),
        null, null, null, null, false, false
    )

    @Test
    fun noAttendeesGiveNoActions() {
        // Both null and an empty list yield no actions.
        assertEquals(emptyList<ResolverStatusTypeEnum>(), AttendeesCommonActions.get(null))
        assertEquals(emptyList<ResolverStatusTypeEnum>(), AttendeesCommonActions.get(emptyList()))
    }

    @Test
    fun keepsOnlyTypesOfferedByEveryAttendee() {
        // The first attendee offers REFUSED_RESOLVER and AVAILABLE, the second only
        // REFUSED_RESOLVER, so only REFUSED_RESOLVER is common.
        val actions = AttendeesCommonActions.get(
            listOf(attendee(REFUSED_RESOLVER, AVAILABLE), attendee(REFUSED_RESOLVER))
        )

        assertEquals(listOf(REFUSED_RESOLVER), actions)
    }

    @Test
    fun anAttendeeWithoutNextStatusesLeavesNoCommonAction() {
        // A null next list counts as offering nothing, which leaves no common action.
        val actions = AttendeesCommonActions.get(
            listOf(attendee(REFUSED_RESOLVER), attendee(noNext = true))
        )

        assertEquals(emptyList<ResolverStatusTypeEnum>(), actions)
    }

    @Test
    fun acceptedAndMissionCreatedCountAsOneAction() {
        // One ACCEPTED and two MISSION_CREATED attendees yield both types. Comparing as sets
        // leaves their order unchecked.
        val actions = AttendeesCommonActions.get(
            listOf(attendee(ACCEPTED), attendee(MISSION_CREATED), attendee(MISSION_CREATED))
        )

        assertEquals(setOf(ACCEPTED, MISSION_CREATED), actions.toSet())
    }

    @Test
    fun anAttendeeOfferingBothDoesNotCountForAnother() {
        // The first attendee offers both ACCEPTED and MISSION_CREATED and the second neither.
        // REFUSED_RESOLVER is missing from the first, so nothing is common.
        val actions = AttendeesCommonActions.get(
            listOf(attendee(ACCEPTED, MISSION_CREATED), attendee(REFUSED_RESOLVER))
        )

        assertEquals(emptyList<ResolverStatusTypeEnum>(), actions)
    }
}
