/*
 * Tells through LiveData whether another time frame may be created.
 */
package ch.callador.core.engagement_management.timeframe.use_case.creation

import androidx.lifecycle.LiveData

interface EngagementManagementCanCreateTimeFramesUseCase {
    fun canCreateLiveData(): LiveData<Boolean>
}
