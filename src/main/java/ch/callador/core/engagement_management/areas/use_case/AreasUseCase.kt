package ch.callador.core.engagement_management.areas.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.generic.live_data.StateData

/**
 * The areas of an engagement profile (or of one of its groups) with their selection.
 */
interface AreasUseCase {
    fun areasStateLiveData(): LiveData<StateData<List<Area>>>
    suspend fun fetchAll()
    suspend fun fetchBy(areaId: Int)
    suspend fun enableAreas(areas: List<GenericArea>)
    suspend fun disableAreas(areas: List<GenericArea>)
}
