/*
 * Narrows the repository's TimeFrames state to its list alone and keeps the loading, error or
 * success status. fetch triggers the repository's fetchAll, whose result then arrives through the
 * mapped LiveData.
 */
package ch.callador.core.engagement_management.timeframe.use_case.get

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ch.callador.core.engagement_management.timeframe.model.TimeFrame
import ch.callador.core.engagement_management.timeframe.repository.EngagementManagementTimeFrameRepository
import ch.callador.core.generic.live_data.StateData

class EngagementManagementTimeFramesUseCaseImpl(
    private val engagementManagementTimeFrameRepository: EngagementManagementTimeFrameRepository
) : EngagementManagementTimeFramesUseCase {

    /**
     * Each call builds a new mapped LiveData, which updates only while it has an active observer.
     */
    override fun timeFramesStateLiveData(): LiveData<StateData<List<TimeFrame>>> =
        Transformations.map(engagementManagementTimeFrameRepository.timeFramesStateLiveData()) { state ->
            when (state.status) {
                // The maximum count is dropped here, and null data stays null rather than becoming
                // an empty list.
                StateData.StateDataStatus.SUCCESS -> StateData.success(state.data?.timeFrames)
                StateData.StateDataStatus.ERROR -> StateData.error(state.error)
                StateData.StateDataStatus.LOADING -> StateData.loading()
            }
        }

    override suspend fun fetch() {
        engagementManagementTimeFrameRepository.fetchAll()
    }
}
