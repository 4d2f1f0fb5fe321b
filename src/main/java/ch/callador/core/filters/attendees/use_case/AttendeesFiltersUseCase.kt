package ch.callador.core.filters.attendees.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.filters.generic.model.Filter
import ch.callador.core.filters.generic.model.FilterType
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.core.filters.generic.use_case.BaseFiltersUseCase
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.attendees.status.repository.AttendeesStatusRepository

/**
 * One filter type, the attendee statuses of the intervention. A filter's id is the status name,
 * the value the attendees use cases compare with an attendee's current status; statuses sharing a
 * name give one filter.
 */
class AttendeesFiltersUseCase(
    private val attendeesStatusRepository: AttendeesStatusRepository,
    activeFiltersRepository: ActiveFiltersRepository,
    private val interventionId: Int
) : BaseFiltersUseCase(activeFiltersRepository) {

    private val _filtersStateLiveData = MutableLiveData<StateData<List<FilterType>>>()

    private var statuses: List<AttendeesStatus>? = null

    override fun filtersStateLiveData(): LiveData<StateData<List<FilterType>>> = _filtersStateLiveData

    override suspend fun fetchAll() {
        _filtersStateLiveData.postLoadingState()
        try {
            statuses = attendeesStatusRepository.getAttendeesStatus(interventionId)
        } catch (exception: Exception) {
            // The callers launch without an error handler, so a failure must end up in the state.
            _filtersStateLiveData.postErrorState(exception)
            return
        }
        refreshFilters()
    }

    override fun refreshFilters() {
        statuses?.let { statuses ->
            _filtersStateLiveData.postSuccessState(listOf(statusFilterType(statuses)))
        }
    }

    private fun statusFilterType(statuses: List<AttendeesStatus>) = FilterType(
        FilterType.STATUS,
        statuses.distinctBy { it.name }.map { status ->
            Filter(status.name, status.name, isEnabled(FilterType.STATUS, status.name))
        }
    )
}
