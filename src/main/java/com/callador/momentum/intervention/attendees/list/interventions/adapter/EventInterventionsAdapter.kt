/*
 * Builds a pager of attendee-list fragments, one per intervention. All pages share the event's
 * intervention id and the check permission; they differ only in the intervention id they filter
 * on.
 */
package com.callador.momentum.intervention.attendees.list.interventions.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.callador.momentum.intervention.attendees.list.attendees.AttendeesFragment
import com.callador.momentum.intervention.attendees.list.interventions.display_model.EventInterventionDisplayModel

/**
 * One attendee-list page per intervention of the event, titled with its name; with no named
 * intervention, a single page lists every attendee.
 */
class EventInterventionsAdapter(
    interventions: List<EventInterventionDisplayModel>,
    private val eventInterventionId: Int,
    private val userCanCheckAttendees: Boolean,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * An empty list is replaced by one entry with id -1 and an empty name, so the pager always has
     * at least one page, and that page has an empty title.
     */
    private val interventions = interventions.ifEmpty { listOf(EventInterventionDisplayModel(-1, "")) }

    override fun getCount(): Int = interventions.size

    override fun getItem(position: Int): Fragment = AttendeesFragment.newInstance(
        interventionId = eventInterventionId,
        interventionIdToFilter = interventions[position].id,
        userCanCheckAttendees = userCanCheckAttendees
    )

    override fun getPageTitle(position: Int): CharSequence = interventions[position].name
}
