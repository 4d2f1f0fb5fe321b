/*
 * Lists the user's engagement profiles as state LiveData and switches a single profile on or off;
 * fetch refreshes the list.
 */
package ch.callador.core.engagement_management.list.use_case.profiles

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.list.model.EngagementProfile
import ch.callador.core.generic.live_data.StateData

interface EngagementProfileUseCase {
    fun profilesStateLiveData(): LiveData<StateData<List<EngagementProfile>>>
    suspend fun fetch()
    suspend fun enable(engagementProfile: EngagementProfile)
    suspend fun disable(engagementProfile: EngagementProfile)
}
