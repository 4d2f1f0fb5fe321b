/*
 * Splits the given statuses into at most two action entries: refused statuses first, then
 * mission-created or accepted ones. A group with no members is left out, and so is any status of
 * another type. Each entry's flag tells whether commonNextStatus holds one of that group's types.
 * For example, statuses [ACCEPTED, REFUSED_RESOLVER, MISSION_CREATED] with commonNextStatus
 * [ACCEPTED] give (refused list, false), then ([ACCEPTED, MISSION_CREATED], true).
 */
package com.callador.momentum.intervention.attendees.list.attendees.converter

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel

fun List<AttendeesStatus>.toAttendeesActionsDisplayModel(
    commonNextStatus: List<ResolverStatusTypeEnum>
): List<AttendeesActionDisplayModel> {
    val list: MutableList<AttendeesActionDisplayModel> = mutableListOf()

    /* Handle common refused case */
    this.filter { it.type == ResolverStatusTypeEnum.REFUSED_RESOLVER }
        .let { refusedStatuses ->
            if (refusedStatuses.isNotEmpty())
                list.add(
                    AttendeesActionDisplayModel(
                        refusedStatuses,
                        commonNextStatus.contains(ResolverStatusTypeEnum.REFUSED_RESOLVER)
                    )
                )
        }

    /* Handle common Mission created or accepted case */
    this.filter {
        // filter keeps input order, so created and accepted statuses stay interleaved as given.
        it.type == ResolverStatusTypeEnum.MISSION_CREATED
                || it.type == ResolverStatusTypeEnum.ACCEPTED
    }
        .let { missionsCreatedAndAccepted ->
            if (missionsCreatedAndAccepted.isNotEmpty()) {
                list.add(
                    AttendeesActionDisplayModel(
                        missionsCreatedAndAccepted,
                        commonNextStatus.contains(ResolverStatusTypeEnum.MISSION_CREATED)
                                || commonNextStatus.contains(ResolverStatusTypeEnum.ACCEPTED)
                    )
                )
            }
        }

    return list
}
