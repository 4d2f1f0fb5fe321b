package ch.callador.core.engagement_management.timeframe.repository

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrames
import ch.callador.core.generic.live_data.StateData

/**
 * The user's time frames. fetchAll posts them to timeFramesStateLiveData; create, edit and delete
 * throw when the server refuses.
 */
interface EngagementManagementTimeFrameRepository {
    fun timeFramesStateLiveData(): LiveData<StateData<TimeFrames>>
    suspend fun fetchAll()
    suspend fun create(timeFrame: TimeFrameForEditing)
    suspend fun edit(timeFrameId: String, timeFrame: TimeFrameForEditing)
    suspend fun delete(timeFrameId: String)
}
