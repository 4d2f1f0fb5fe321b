package ch.callador.core.intervention.list.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ch.callador.core.filters.generic.model.ActiveFilter
import ch.callador.core.filters.generic.model.FilterType
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.list.model.Intervention
import ch.callador.core.intervention.list.repository.InterventionsRepository

class InterventionsUseCaseImpl(
    private val interventionsRepository: InterventionsRepository,
    private val activeFiltersRepository: ActiveFiltersRepository
) : InterventionsUseCase {

    override fun interventionsStateLiveData(): LiveData<StateData<List<Intervention>>> {
        // Active filters are read when the repository emits; loading and error states pass as
        // they are.
        return Transformations.map(interventionsRepository.interventionsStateLiveData()) { state ->
            val interventions = state.data
            if (state.status == StateData.StateDataStatus.SUCCESS && interventions != null) {
                StateData.success(filterInterventions(interventions, activeFiltersRepository.getAll()))
            } else {
                state
            }
        }
    }

    /**
     * Filters of one type are alternatives, and each type with active filters must be met: with
     * statuses A and B and area C active, an intervention must be A or B and in C.
     */
    private fun filterInterventions(
        interventions: List<Intervention>,
        filters: List<ActiveFilter>
    ): List<Intervention> {
        val statusIds = filters.filter { it.filterTypeId == FilterType.STATUS }.map { it.filterId }
        val areaIds = filters.filter { it.filterTypeId == FilterType.AREA }.map { it.filterId }

        return interventions.filter { intervention ->
            (statusIds.isEmpty() || statusIds.contains(intervention.status.id.toString())) &&
                (areaIds.isEmpty() || areaIds.contains(intervention.area?.id?.toString()))
        }
    }

    override suspend fun fetchAll() {
        interventionsRepository.fetchAll()
    }
}
