/*
 * Tests the time-frame areas use case, which marks each area from the repository by whether its
 * leafs are in the time frame being created. The tree is Parent 10, holding Leaf 1 and Middle 11,
 * which holds Leaf 2; Leaf 3 stands alone. The creation starts with Leaf 1 selected. Enabling or
 * disabling goes through the selected-areas repository into the creation, and the observed state
 * shows the new marks. Loading and error states are expected to pass through unchanged.
 */
package ch.callador.core.engagement_management.timeframe.areas.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.areas.repository.timeframe.EngagementProfileTimeFrameSelectedAreasRepository
import ch.callador.core.engagement_management.timeframe.areas.repository.TimeFrameAreasRepository
import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementTimeFrameCreationUseCaseImpl
import ch.callador.core.generic.live_data.StateData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimeFrameAreasUseCaseImplTest {

    private val leaf1 = GenericArea(1, "Leaf 1", null)
    /**
     * An empty child list, unlike the null of Leaf 1 and Leaf 3.
     */
    private val leaf2 = GenericArea(2, "Leaf 2", emptyList())
    private val leaf3 = GenericArea(3, "Leaf 3", null)
    private val parent = GenericArea(10, "Parent", listOf(leaf1, GenericArea(11, "Middle", listOf(leaf2))))

    private class FakeTimeFrameAreasRepository : TimeFrameAreasRepository {
        val state = MutableLiveData<StateData<List<GenericArea>>>()
        override fun areasStateLiveData(): LiveData<StateData<List<GenericArea>>> = state
        override suspend fun fetchByGroup(id: Int) = Unit
        override suspend fun fetchByArea(id: Int) = Unit
    }

    private val repository = FakeTimeFrameAreasRepository()
    /**
     * Seeded with Leaf 1 already selected, which every test starts from.
     */
    private val creation = EngagementManagementTimeFrameCreationUseCaseImpl.initInstance(
        TimeFrameForEditing(emptyList(), TimeFrameTimeSlot.default(), TimeFrameGroup(5, "Group"), listOf(TimeFrameArea(1, "Leaf 1")))
    )
    private val useCase = TimeFrameAreasUseCaseImpl(repository, EngagementProfileTimeFrameSelectedAreasRepository(creation))

    /**
     * Registers one forever observer and returns a reader that idles the main looper before
     * handing back the latest state, so each call sees the updates made since the last one.
     */
    private fun observedAreasState(): () -> StateData<List<Area>>? {
        var last: StateData<List<Area>>? = null
        useCase.areasStateLiveData().observeForever { last = it }
        return {
            ShadowLooper.idleMainLooper()
            last
        }
    }

    @Test
    fun areasAreMarkedByTheSelectionOfTheirLeafs() {
        val state = observedAreasState()
        repository.state.value = StateData.success(listOf(parent, leaf1, leaf3))

        val areas = state()!!.data!!
        // The leafs of Parent are gathered through Middle: Leaf 1 and Leaf 2.
        assertEquals(listOf(leaf1, leaf2), areas[0].leafs)
        assertEquals(listOf(true, false, false), areas.map { it.hasChildren })
        // Parent reads null because only one of its two leafs is selected, Leaf 1 reads true, and
        // Leaf 3 reads false.
        assertEquals(listOf(null, true, false), areas.map { it.selected })
    }

    @Test
    fun enablingAndDisablingAnAreaWritesItsLeafsIntoTheTimeFrame() = runBlocking {
        val state = observedAreasState()
        repository.state.value = StateData.success(listOf(parent, leaf3))

        // Leaf 1 is already selected, and the creation is expected to hold it once: [Leaf 1, Leaf
        // 2].
        useCase.enableAreas(parent.leafs())
        assertEquals(listOf(TimeFrameArea(1, "Leaf 1"), TimeFrameArea(2, "Leaf 2")), creation.areas)
        // Both leafs selected turns Parent to true, while Leaf 3 stays false.
        assertEquals(listOf(true, false), state()!!.data!!.map { it.selected })

        useCase.disableAreas(listOf(leaf1))
        assertEquals(listOf(TimeFrameArea(2, "Leaf 2")), creation.areas)
        // With only Leaf 2 left, Parent is partly selected again and reads null.
        assertEquals(listOf(null, false), state()!!.data!!.map { it.selected })
    }

    @Test
    fun loadingAndErrorPassThrough() {
        val state = observedAreasState()

        repository.state.value = StateData.loading()
        assertEquals(StateData.StateDataStatus.LOADING, state()!!.status)

        val error = Throwable("Area not found for id: 4")
        repository.state.value = StateData.error(error)
        // assertSame requires the very same Throwable instance, not only an equal message.
        assertSame(error, state()!!.error)
    }
}
