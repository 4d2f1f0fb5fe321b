package ch.callador.core.engagement_management.list.repository

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.list.model.EngagementProfile
import ch.callador.core.generic.live_data.StateData

/**
 * The user's engagement profiles. enable and disable throw when the server refuses.
 */
interface EngagementProfileRepository {
    fun profilesStateLiveData(): LiveData<StateData<List<EngagementProfile>>>
    suspend fun fetchAll()
    suspend fun enable(uuid: String)
    suspend fun disable(uuid: String)
}
