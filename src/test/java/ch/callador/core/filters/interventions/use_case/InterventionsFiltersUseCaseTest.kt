/*
 * Tests the interventions filter use case, which publishes two filter types. The STATUS filters
 * come from the real status repository: "1" ACTIVE and "2" CLOSED. The AREA filters are the leaf
 * areas of the tree held by the areas repository. The published state follows the areas StateData,
 * so loading and error pass through, while success builds the filters. Active filters in the
 * in-memory repository mark isEnabled. enable and disable store the choice and republish, and
 * hasActiveFilters and its LiveData report whether any filter is active.
 */
package ch.callador.core.filters.interventions.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.areas.repository.AreasRepository
import ch.callador.core.filters.generic.model.ActiveFilter
import ch.callador.core.filters.generic.model.Filter
import ch.callador.core.filters.generic.model.FilterType
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.status.repository.InterventionStatusRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InterventionsFiltersUseCaseTest {

    private class FakeActiveFiltersRepository : ActiveFiltersRepository {
        private val active = MutableLiveData<List<ActiveFilter>>(emptyList())
        override fun getAll(): List<ActiveFilter> = active.value!!
        override fun add(activeFilter: ActiveFilter) { active.value = (getAll() + activeFilter).distinct() }
        override fun remove(activeFilter: ActiveFilter) { active.value = getAll() - activeFilter }
        override fun activeFiltersLiveData(): LiveData<List<ActiveFilter>> = active
    }

    /** fetchAll publishes the state set in next. */
    private class FakeAreasRepository : AreasRepository {
        val areas = MutableLiveData<StateData<List<GenericArea>>>()
        var next: StateData<List<GenericArea>> = StateData.loading()
        override fun areasStateLiveData(): LiveData<StateData<List<GenericArea>>> = areas
        override suspend fun fetchAll() { areas.value = next }
        override suspend fun fetchBy(areaId: Int) {}
    }

    /**
     * North (1) has children 11 and 12. 11 has null children and 12 has an empty list, and South
     * (2) has null children. The expected leaves are 11, 12 and 2 in depth-first order, and the
     * parent 1 gives no filter, so null and empty children both mark a leaf.
     */
    private val tree = listOf(
        GenericArea(1, "North", listOf(GenericArea(11, "North A", null), GenericArea(12, "North B", emptyList()))),
        GenericArea(2, "South", null)
    )

    private val activeFilters = FakeActiveFiltersRepository()
    private val areasRepository = FakeAreasRepository()
    private val useCase = InterventionsFiltersUseCase(InterventionStatusRepositoryImpl(), areasRepository, activeFilters)
    /**
     * An empty observer keeps the state LiveData active throughout each test.
     */
    private val state = useCase.filtersStateLiveData().also { it.observeForever { } }

    @Test
    fun fetchedAreasGiveStatusAndLeafAreaFiltersMarkedByTheActiveOnes() = runBlocking {
        // Active filters are matched by string id: "12" for area 12 and "1" for the ACTIVE status.
        activeFilters.add(ActiveFilter(FilterType.AREA, "12"))
        activeFilters.add(ActiveFilter(FilterType.STATUS, "1"))
        areasRepository.next = StateData.success(tree)

        // The assertion follows without idling the looper.
        useCase.fetchAll()

        assertEquals(
            listOf(
                FilterType(FilterType.STATUS, listOf(Filter("1", "ACTIVE", true), Filter("2", "CLOSED", false))),
                FilterType(
                    FilterType.AREA,
                    listOf(Filter("11", "North A", false), Filter("12", "North B", true), Filter("2", "South", false))
                )
            ),
            state.value!!.data
        )
    }

    @Test
    fun loadingAndErrorOfTheAreasPassThrough() = runBlocking {
        // next is still the initial loading state.
        useCase.fetchAll()
        assertEquals(StateData.StateDataStatus.LOADING, state.value!!.status)

        val error = Throwable("no areas")
        areasRepository.next = StateData.error(error)
        useCase.fetchAll()

        assertEquals(StateData.StateDataStatus.ERROR, state.value!!.status)
        assertSame(error, state.value!!.error)
    }

    @Test
    fun enablingAndDisablingStoreTheChoiceAndRepublishTheFlags() = runBlocking {
        areasRepository.next = StateData.success(tree)
        useCase.fetchAll()
        val hasActive = useCase.hasActiveFiltersLiveData().also { it.observeForever { } }

        useCase.enable(FilterType.AREA, "2")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(ActiveFilter(FilterType.AREA, "2")), activeFilters.getAll())
        // Index 1 is the AREA type, which comes after STATUS.
        assertEquals(true, state.value!!.data!![1].filters.single { it.id == "2" }.isEnabled)
        assertEquals(true, useCase.hasActiveFilters())
        assertEquals(true, hasActive.value)

        useCase.disable(FilterType.AREA, "2")
        ShadowLooper.idleMainLooper()

        // With the only active filter removed, both the flag and hasActiveFilters turn false.
        assertEquals(false, state.value!!.data!![1].filters.single { it.id == "2" }.isEnabled)
        assertEquals(false, useCase.hasActiveFilters())
        assertEquals(false, hasActive.value)
    }
}
