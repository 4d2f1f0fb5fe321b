package ch.callador.core.engagement_management.timeframe.areas.repository

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.generic.live_data.StateData

/**
 * The areas a time frame can cover. fetchByGroup loads the areas of a time-frame group;
 * fetchByArea posts the children of one of them.
 */
interface TimeFrameAreasRepository {
    fun areasStateLiveData(): LiveData<StateData<List<GenericArea>>>
    suspend fun fetchByGroup(id: Int)
    suspend fun fetchByArea(id: Int)
}
