/*
 * Tests whether new time frames may be created, driven by the state of a fake time-frame
 * repository. Creation is allowed only when the state is loaded and holds fewer time frames than
 * maxTimeFrames. Loading and error both give false. The assertions follow each assignment without
 * idling the main looper, so the test expects every value to reach the observer at once.
 */
package ch.callador.core.engagement_management.timeframe.use_case.creation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import ch.callador.core.engagement_management.timeframe.model.TimeFrame
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot
import ch.callador.core.engagement_management.timeframe.model.TimeFrames
import ch.callador.core.engagement_management.timeframe.repository.EngagementManagementTimeFrameRepository
import ch.callador.core.generic.live_data.StateData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EngagementManagementCanCreateTimeFramesUseCaseImplTest {

    /**
     * Only state is used; the fetch, create, edit and delete calls do nothing.
     */
    private class FakeTimeFrameRepository : EngagementManagementTimeFrameRepository {
        val state = MutableLiveData<StateData<TimeFrames>>()
        override fun timeFramesStateLiveData(): LiveData<StateData<TimeFrames>> = state
        override suspend fun fetchAll() = Unit
        override suspend fun create(timeFrame: TimeFrameForEditing) = Unit
        override suspend fun edit(timeFrameId: String, timeFrame: TimeFrameForEditing) = Unit
        override suspend fun delete(timeFrameId: String) = Unit
    }

    /**
     * One time frame on Monday with the default slot, copied under id "b" for the second entry.
     */
    private val timeFrame = TimeFrame("a", listOf(WeekDay.MONDAY), TimeFrameTimeSlot.default(), null, emptyList())

    @Test
    fun onlyLoadedTimeFramesBelowTheMaximumAllowCreation() {
        val repository = FakeTimeFrameRepository()
        var canCreate: Boolean? = null
        EngagementManagementCanCreateTimeFramesUseCaseImpl(repository).canCreateLiveData().observeForever { canCreate = it }

        repository.state.value = StateData.loading()
        assertEquals(false, canCreate)

        // One of at most two gives true.
        repository.state.value = StateData.success(TimeFrames(listOf(timeFrame), maxTimeFrames = 2))
        assertEquals(true, canCreate)

        // Two of two gives false, so the count must be strictly below the maximum.
        repository.state.value = StateData.success(TimeFrames(listOf(timeFrame, timeFrame.copy(id = "b")), maxTimeFrames = 2))
        assertEquals(false, canCreate)

        repository.state.value = StateData.error(Throwable())
        // An error gives false, even after a successful state.
        assertEquals(false, canCreate)
    }
}
