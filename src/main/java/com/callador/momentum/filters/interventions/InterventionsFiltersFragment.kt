/*
 * Specializes the generic filters screen for interventions. It supplies a filters view model built
 * for interventions from the production service locator, and it reports the interventions-filters
 * screen type to analytics.
 */
package com.callador.momentum.filters.interventions

import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.filters.generic.fragment.FiltersFragment
import com.callador.momentum.filters.generic.view_model.FiltersViewModel
import com.callador.momentum.service_locator.ServiceLocatorProduction

class InterventionsFiltersFragment : FiltersFragment() {
    override fun getFiltersViewModel(): FiltersViewModel =
        FiltersViewModel.createForInterventions(this, ServiceLocatorProduction)

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.INTERVENTIONS_FILTERS
}
