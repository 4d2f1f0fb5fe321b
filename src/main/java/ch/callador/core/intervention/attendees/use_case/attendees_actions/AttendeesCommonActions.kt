/*
 * Reduces a list of attendees to the status types every one of them can move to next, giving an
 * empty list for null or empty input; both action use cases call it.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_actions

import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum

internal object AttendeesCommonActions {

    fun get(attendees: List<Attendee>?): List<ResolverStatusTypeEnum> {
        return if (attendees.isNullOrEmpty()) {
            listOf()
        } else {

            // Flattens all next-status types into one list. Attendees with a null status or next
            // add nothing here but still count in attendees.size, so they leave no action common.
            val availableActions = attendees
                .filter { it.status?.next != null }
                .map { a ->
                    a.status!!.next!!
                }
                .flatten()
                .map {
                    it.type
                }


            // An action is common when every attendee offers it; ACCEPTED and MISSION_CREATED count as one,
            // so attendees offering either are counted, each once.
            availableActions.distinct().filter {
                // Example: A offers [ACCEPTED, X] and B offers [MISSION_CREATED, X]. All three
                // distinct types are kept, X because it occurs twice and the other two through the
                // shared rule.
                when (it) {
                    ResolverStatusTypeEnum.ACCEPTED, ResolverStatusTypeEnum.MISSION_CREATED ->
                        attendees.count { a ->
                            a.status?.next.orEmpty().any { n ->
                                n.type == ResolverStatusTypeEnum.ACCEPTED || n.type == ResolverStatusTypeEnum.MISSION_CREATED
                            }
                        } == attendees.size
                    else -> availableActions.count { a ->
                        a == it
                    } == attendees.size
                }

            }
        }
    }

}
