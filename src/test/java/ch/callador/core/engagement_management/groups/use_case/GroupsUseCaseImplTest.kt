/*
 * Tests group selection for the time frame being created: the use case reads groups from a fake
 * repository and writes the choice into a creation use case through the selected-groups
 * repository. Only one group is held, so selecting a second replaces the first. Deselecting a
 * group that is not held changes nothing, and deselecting the held one clears it. The observer
 * maps each group to its selected flag.
 */
package ch.callador.core.engagement_management.groups.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.engagement_management.groups.repository.GroupsRepository
import ch.callador.core.engagement_management.groups.repository.timeframe.EngagementProfileTimeFrameSelectedGroupsRepository
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementTimeFrameCreationUseCaseImpl
import ch.callador.core.generic.live_data.StateData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GroupsUseCaseImplTest {

    private val group1 = Group(1, "Group 1", selectable = true)
    private val group2 = Group(2, "Group 2", selectable = true)

    /**
     * The test drives the groups through state; fetchAll does nothing.
     */
    private class FakeGroupsRepository : GroupsRepository {
        val state = MutableLiveData<StateData<List<Group>>>()
        override fun groupsStateLiveData(): LiveData<StateData<List<Group>>> = state
        override suspend fun fetchAll() = Unit
    }

    @Test
    fun theTimeFrameHoldsOneGroupAndOnlyItIsMarkedSelected() = runBlocking {
        val repository = FakeGroupsRepository()
        // Starts the creation with initInstance(null), so no group is set before the test.
        val creation = EngagementManagementTimeFrameCreationUseCaseImpl.initInstance(null)
        val useCase = GroupsUseCaseImpl(repository, EngagementProfileTimeFrameSelectedGroupsRepository(creation))
        var selected: List<Boolean>? = null
        // Keeps only the selected flags, in list order, of the latest state.
        useCase.groupsStateLiveData().observeForever { selected = it.data?.map { group -> group.selected } }
        // The groups must be loaded before selecting, as the flags are worked out from this list.
        repository.state.value = StateData.success(listOf(group1, group2))

        useCase.select(group1)
        // Group 2 replaces group 1, leaving flags [false, true].
        useCase.select(group2)
        ShadowLooper.idleMainLooper()
        assertEquals(TimeFrameGroup(2, "Group 2"), creation.group)
        assertEquals(listOf(false, true), selected)

        // Group 1 is not the held group, so group 2 stays.
        useCase.deselect(group1)
        assertEquals(TimeFrameGroup(2, "Group 2"), creation.group)

        // Deselecting the held group sets the creation's group to null and both flags to false.
        useCase.deselect(group2)
        ShadowLooper.idleMainLooper()
        assertEquals(null, creation.group)
        assertEquals(listOf(false, false), selected)
    }
}
