/*
 * Tests the attendees filter use case, which turns the attendee statuses of one intervention into
 * a single STATUS filter type. The statuses are published as StateData through
 * filtersStateLiveData. A fake status repository returns a set list or throws a set exception, and
 * it records every requested intervention id. An in-memory active-filters repository decides which
 * filters are marked enabled. enable stores the choice and republishes the flags only once a fetch
 * has produced filters.
 */
package ch.callador.core.filters.attendees.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.filters.generic.model.ActiveFilter
import ch.callador.core.filters.generic.model.Filter
import ch.callador.core.filters.generic.model.FilterType
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.attendees.status.model.AttendeesStatusLabel
import ch.callador.core.intervention.attendees.status.repository.AttendeesStatusRepository
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AttendeesFiltersUseCaseTest {

    /**
     * Keeps the active filters in a MutableLiveData that is set synchronously. add keeps each
     * filter once through distinct, and remove drops the equal entry.
     */
    private class FakeActiveFiltersRepository : ActiveFiltersRepository {
        private val active = MutableLiveData<List<ActiveFilter>>(emptyList())
        /**
         * The value starts as an empty list and is only ever set to lists, so the !! does not meet
         * null here.
         */
        override fun getAll(): List<ActiveFilter> = active.value!!
        override fun add(activeFilter: ActiveFilter) { active.value = (getAll() + activeFilter).distinct() }
        override fun remove(activeFilter: ActiveFilter) { active.value = getAll() - activeFilter }
        override fun activeFiltersLiveData(): LiveData<List<ActiveFilter>> = active
    }

    /** Answers with statuses, or throws failure when it is set. */
    private class FakeAttendeesStatusRepository : AttendeesStatusRepository {
        var statuses: List<AttendeesStatus> = emptyList()
        var failure: Exception? = null
        val requestedIds = mutableListOf<Int>()
        override suspend fun getAttendeesStatus(interventionId: Int): List<AttendeesStatus> {
            // The id is recorded before the failure check, so failing calls are counted too.
            requestedIds += interventionId
            failure?.let { throw it }
            return statuses
        }
    }

    /**
     * Only id and name vary; every other field of the status is fixed.
     */
    private fun status(id: Int, name: String) = AttendeesStatus(
        id, name, ResolverStatusTypeEnum.AVAILABLE, null,
        AttendeesStatusLabel(null, true), AttendeesStatusLabel(null, true), false, false
    )

    private val activeFilters = FakeActiveFiltersRepository()
    private val statusRepository = FakeAttendeesStatusRepository()
    /**
     * 42 is the intervention id, which the first test expects to see in requestedIds.
     */
    private val useCase = AttendeesFiltersUseCase(statusRepository, activeFilters, 42)
    private val state = useCase.filtersStateLiveData()

    @Test
    fun statusesOfTheInterventionBecomeOneFilterPerNameMarkedByTheActiveOnes() = runBlocking {
        // The two "Available" statuses have different ids but give one filter, whose id and label
        // are both the name. "Refused" is active, so its filter is enabled.
        statusRepository.statuses = listOf(status(1, "Available"), status(2, "Refused"), status(3, "Available"))
        activeFilters.add(ActiveFilter(FilterType.STATUS, "Refused"))

        useCase.fetchAll()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(42), statusRepository.requestedIds)
        assertEquals(
            listOf(
                FilterType(
                    FilterType.STATUS,
                    listOf(Filter("Available", "Available", false), Filter("Refused", "Refused", true))
                )
            ),
            state.value!!.data
        )
    }

    @Test
    fun aFailingFetchEndsInTheErrorState() = runBlocking {
        val failure = IllegalStateException("offline")
        statusRepository.failure = failure

        useCase.fetchAll()
        ShadowLooper.idleMainLooper()

        assertEquals(StateData.StateDataStatus.ERROR, state.value!!.status)
        // The state carries the very exception the repository threw.
        assertSame(failure, state.value!!.error)
    }

    @Test
    fun enablingBeforeAFetchIsStoredButPublishesNothing() {
        // There is no filter list to mark yet, so the choice is only stored and the state stays
        // null.
        useCase.enable(FilterType.STATUS, "Available")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(ActiveFilter(FilterType.STATUS, "Available")), activeFilters.getAll())
        assertNull(state.value)
    }

    @Test
    fun enablingAfterAFetchRepublishesTheFlags() = runBlocking {
        statusRepository.statuses = listOf(status(1, "Available"))
        // No idle follows the fetch; the idle after enable flushes both updates.
        useCase.fetchAll()

        useCase.enable(FilterType.STATUS, "Available")
        ShadowLooper.idleMainLooper()

        assertEquals(true, state.value!!.data!!.single().filters.single().isEnabled)
    }
}
