package ch.callador.core.engagement_management.timeframe.areas.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.generic.live_data.StateData

/**
 * The areas of the time frame's group with the time frame's selection.
 */
interface TimeFrameAreasUseCase {
    fun areasStateLiveData(): LiveData<StateData<List<Area>>>
    suspend fun fetchByGroup(id: Int)
    suspend fun fetchByArea(id: Int)
    suspend fun enableAreas(areas: List<GenericArea>)
    suspend fun disableAreas(areas: List<GenericArea>)
}
