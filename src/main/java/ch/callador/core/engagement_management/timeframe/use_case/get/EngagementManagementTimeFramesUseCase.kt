/*
 * Exposes the user's saved time frames as state LiveData, without the maximum count; fetch reloads
 * them.
 */
package ch.callador.core.engagement_management.timeframe.use_case.get

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.timeframe.model.TimeFrame
import ch.callador.core.generic.live_data.StateData

interface EngagementManagementTimeFramesUseCase {
    fun timeFramesStateLiveData(): LiveData<StateData<List<TimeFrame>>>
    suspend fun fetch()
}
