package ch.callador.core.engagement_management.areas.repository

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.generic.live_data.StateData

/**
 * The areas tree. fetchAll loads the top level; fetchBy posts the children of one area.
 */
interface AreasRepository {
    fun areasStateLiveData(): LiveData<StateData<List<GenericArea>>>
    suspend fun fetchAll()
    suspend fun fetchBy(areaId: Int)
}
