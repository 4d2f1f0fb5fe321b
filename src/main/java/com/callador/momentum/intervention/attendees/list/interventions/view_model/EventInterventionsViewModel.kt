/*
 * Exposes an event's interventions as display models for the tab pager. The use case's LiveData is
 * mapped to display models. When more than one model remains, a synthetic entry with id -1 is put
 * first. Both derived streams emit only when their value changes. Instances come from create,
 * which goes through a factory and a ViewModelProvider scoped to the given fragment.
 */
package com.callador.momentum.intervention.attendees.list.interventions.view_model

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import ch.callador.core.intervention.attendees.interventions.use_case.EventInterventionsUseCase
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.R
import com.callador.momentum.intervention.attendees.list.interventions.converter.toEventInterventionsDisplayModel
import com.callador.momentum.intervention.attendees.list.interventions.display_model.EventInterventionDisplayModel
import com.callador.momentum.intervention.attendees.list.interventions.view_model.factory.EventInterventionsViewModelFactory

class EventInterventionsViewModel(
    application: Application,
    eventInterventionsUseCase: EventInterventionsUseCase
) : AndroidViewModel(application) {

    val interventions: LiveData<List<EventInterventionDisplayModel>> =
        Transformations.map(eventInterventionsUseCase.interventions()) { list ->
            val newList = mutableListOf<EventInterventionDisplayModel>()
            // A null list from the use case yields an empty list rather than null.
            if (list != null) {
                newList.addAll(list.toEventInterventionsDisplayModel())
                addAllAsFirstItemOnlyWhenThereAreAtLeastTwoInterventions(newList)
            }
            newList.toList()
        }.distinctUntilChanged()

    val showInterventions: LiveData<Boolean> = Transformations.map(interventions) {
        // The size includes the -1 entry. Two real interventions give three items, so the result
        // is true. One real intervention gives one item with no extra entry, so the result is
        // false.
        it.size > 2
    }.distinctUntilChanged()

    companion object {
        fun create(
            fragment: Fragment,
            application: Application,
            serviceLocator: ServiceLocator,
            interventionId: Int
        ): EventInterventionsViewModel {
            val factory = EventInterventionsViewModelFactory(
                application,
                serviceLocator,
                interventionId
            )
            // Returns the instance already stored for this fragment if one exists, so the factory
            // and interventionId only take effect on first creation.
            return ViewModelProvider(fragment, factory).get(EventInterventionsViewModel::class.java)
        }
    }

    // The entry with id -1 stands for all interventions
    private fun addAllAsFirstItemOnlyWhenThereAreAtLeastTwoInterventions(interventions: MutableList<EventInterventionDisplayModel>) {
        if (interventions.size > 1) interventions.add(
            0,
            EventInterventionDisplayModel(
                -1,
                getApplication<Application>().getString(R.string.all)
            )
        )
    }
}
