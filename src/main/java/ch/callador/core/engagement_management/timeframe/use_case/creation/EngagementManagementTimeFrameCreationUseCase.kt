package ch.callador.core.engagement_management.timeframe.use_case.creation

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot

/**
 * The time frame being created or edited, collected over the editor's screens. The plain
 * properties change at once; their LiveData follow by postValue, so any thread may change them.
 */
interface EngagementManagementTimeFrameCreationUseCase {

    /**
     * In week order, Monday first, whatever order they were added in.
     */
    val daysOfWeek: List<WeekDay>
    val daysOfWeekLiveData: LiveData<List<WeekDay>>
    fun addDayOfWeek(weekDay: WeekDay)
    fun removeDayOfWeek(weekDay: WeekDay)

    var timeSlot: TimeFrameTimeSlot
    val timeSlotLiveData: LiveData<TimeFrameTimeSlot>

    /**
     * Setting another group clears the areas, which belong to the previous group.
     */
    var group: TimeFrameGroup?
    val groupLiveData: LiveData<TimeFrameGroup?>

    val areas: List<TimeFrameArea>
    val areasLiveData: LiveData<List<TimeFrameArea>>
    fun addAreas(areas: List<TimeFrameArea>)
    fun removeAreas(areas: List<TimeFrameArea>)

    fun toTimeFrameForEditing(): TimeFrameForEditing
}
