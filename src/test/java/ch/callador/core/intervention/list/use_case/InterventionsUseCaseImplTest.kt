/*
 * Tests that InterventionsUseCaseImpl filters the repository's interventions by the active filters
 * before it emits them. Each case builds a fresh fake repository and a fixed filter list. It then
 * observes the use case's LiveData, pushes one state into the repository and reads what comes out.
 * Robolectric supplies the Android main-thread environment that LiveData needs on the JVM.
 */
package ch.callador.core.intervention.list.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.filters.generic.model.ActiveFilter
import ch.callador.core.filters.generic.model.FilterType
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.detail.model.InterventionArea
import ch.callador.core.intervention.detail.model.InterventionStatus
import ch.callador.core.intervention.list.model.Intervention
import ch.callador.core.intervention.list.repository.InterventionsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterventionsUseCaseImplTest {

    private class FakeInterventionsRepository : InterventionsRepository {
        val state = MutableLiveData<StateData<List<Intervention>>>()
        override fun interventionsStateLiveData(): LiveData<StateData<List<Intervention>>> = state
        override suspend fun fetchAll() {}
    }

    private class FakeActiveFiltersRepository(private val active: List<ActiveFilter>) : ActiveFiltersRepository {
        override fun getAll(): List<ActiveFilter> = active
        override fun add(activeFilter: ActiveFilter) {}
        override fun remove(activeFilter: ActiveFilter) {}
        override fun activeFiltersLiveData(): LiveData<List<ActiveFilter>> = MutableLiveData(active)
    }

    /**
     * Interventions differ only in id, status id and optional area id; a null area id gives no
     * InterventionArea.
     */
    private fun intervention(id: Int, statusId: Int, areaId: Int?) = Intervention(
        id, null, "2024-01-01", null, "Place", InterventionStatus(statusId, "status", null),
        areaId?.let { InterventionArea(it, "area") }, null, null, null
    )

    private val active1InArea5 = intervention(1, 1, 5)
    private val closed2InArea5 = intervention(2, 2, 5)
    private val active3InArea6 = intervention(3, 1, 6)
    private val active4NoArea = intervention(4, 1, null)
    private val all = listOf(active1InArea5, closed2InArea5, active3InArea6, active4NoArea)

    private fun emitted(active: List<ActiveFilter>, state: StateData<List<Intervention>>): StateData<List<Intervention>> {
        val repository = FakeInterventionsRepository()
        val liveData = InterventionsUseCaseImpl(repository, FakeActiveFiltersRepository(active))
            .interventionsStateLiveData()
        // The empty observer keeps the derived LiveData active so it reacts to the repository.
        // Without it the value stays unset and the !! below throws.
        liveData.observeForever { }
        repository.state.value = state
        return liveData.value!!
    }

    @Test
    fun withoutActiveFiltersEveryInterventionIsKept() {
        // Without filters all four come back in their original order, including the one with no
        // area.
        assertEquals(all, emitted(emptyList(), StateData.success(all)).data)
    }

    @Test
    fun filtersOfOneTypeAreAlternativesAndEveryTypeMustMatch() {
        val active = listOf(
            ActiveFilter(FilterType.STATUS, "1"),
            ActiveFilter(FilterType.AREA, "5"),
            ActiveFilter(FilterType.AREA, "6")
        )

        // Trace: STATUS "1" keeps 1, 3 and 4. AREA "5" or "6" then keeps 1 and 3, and 4 drops out
        // because it has no area. 2 fails the status filter.
        assertEquals(listOf(active1InArea5, active3InArea6), emitted(active, StateData.success(all)).data)
    }

    @Test
    fun loadingStatePassesUnfiltered() {
        val loading = StateData.loading<List<Intervention>>()

        // assertSame: a loading state is emitted as the same object rather than as a filtered
        // copy.
        assertSame(loading, emitted(listOf(ActiveFilter(FilterType.STATUS, "1")), loading))
    }
}
