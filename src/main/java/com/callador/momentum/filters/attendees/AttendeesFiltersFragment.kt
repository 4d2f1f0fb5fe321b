/*
 * Plugs the attendees filters into the generic filters screen. FiltersFragment asks these
 * overrides for its view model and its analytics screen type.
 */
package com.callador.momentum.filters.attendees

import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.filters.generic.fragment.FiltersFragment
import com.callador.momentum.filters.generic.view_model.FiltersViewModel
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * Filters screen for the attendees of the intervention given by INTERVENTION_ID.
 */
class AttendeesFiltersFragment : FiltersFragment() {
    /**
     * Takes the intervention id from the fragment's arguments when the generic screen asks for it.
     * The production service locator supplies the use cases.
     */
    override fun getFiltersViewModel(): FiltersViewModel = FiltersViewModel.createForAttendees(
        this,
        ServiceLocatorProduction,
        getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)
    )

    /**
     * This screen reports no analytics screen type.
     */
    override fun getAnalyticsViewType(): ScreenViewType? = null
}
