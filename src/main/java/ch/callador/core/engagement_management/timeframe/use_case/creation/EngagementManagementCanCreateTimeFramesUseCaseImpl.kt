package ch.callador.core.engagement_management.timeframe.use_case.creation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ch.callador.core.engagement_management.timeframe.repository.EngagementManagementTimeFrameRepository
import ch.callador.core.generic.live_data.StateData

class EngagementManagementCanCreateTimeFramesUseCaseImpl(
    private val engagementManagementTimeFrameRepository: EngagementManagementTimeFrameRepository
) : EngagementManagementCanCreateTimeFramesUseCase {

    /**
     * True only once the time frames are loaded and fewer than the maximum; while loading or after
     * an error nothing may be created.
     */
    override fun canCreateLiveData(): LiveData<Boolean> =
        Transformations.map(engagementManagementTimeFrameRepository.timeFramesStateLiveData()) { state ->
            val timeFrames = state.data
            state.status == StateData.StateDataStatus.SUCCESS &&
                timeFrames != null &&
                timeFrames.timeFrames.size < timeFrames.maxTimeFrames
        }
}
