/*
 * Holds the time frame under edit as four properties: days, time slot, group and areas, each
 * mirrored into a MutableLiveData. Each setter updates the field first and then posts, so the
 * plain property is current at once while observers see the change later on the main thread.
 * Changing the group to another id empties the areas before the group itself changes.
 * toTimeFrameForEditing snapshots the four properties for saving, and the companion keeps one
 * shared instance that initInstance replaces.
 */
package ch.callador.core.engagement_management.timeframe.use_case.creation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot

/**
 * One instance per editing flow: initInstance starts a flow (from a saved time frame, or empty
 * with the default slot when null) and getInstance hands the same instance to the flow's other
 * screens.
 */
class EngagementManagementTimeFrameCreationUseCaseImpl private constructor(
    timeFrameForEditing: TimeFrameForEditing?
) : EngagementManagementTimeFrameCreationUseCase {

    companion object {
        /**
         * Replaced on every initInstance. Screens that already hold the old instance keep editing
         * it, while getInstance returns the new one.
         */
        private lateinit var instance: EngagementManagementTimeFrameCreationUseCaseImpl

        fun initInstance(timeFrameForEditing: TimeFrameForEditing?): EngagementManagementTimeFrameCreationUseCaseImpl {
            instance = EngagementManagementTimeFrameCreationUseCaseImpl(timeFrameForEditing)
            return instance
        }

        /**
         * Throws if initInstance has not been called yet.
         */
        fun getInstance(): EngagementManagementTimeFrameCreationUseCaseImpl = instance
    }

    /**
     * distinct and sorted put the saved days into enum order, Monday first; for example [FRIDAY,
     * MONDAY, FRIDAY] becomes [MONDAY, FRIDAY].
     */
    override var daysOfWeek: List<WeekDay> = timeFrameForEditing?.daysOfWeek.orEmpty().distinct().sorted()
        private set(value) {
            field = value
            _daysOfWeekLiveData.postValue(value)
        }
    /**
     * The initial value is assigned without running the setter, so nothing is posted at
     * construction and this LiveData starts with the initial days.
     */
    private val _daysOfWeekLiveData = MutableLiveData(daysOfWeek)
    override val daysOfWeekLiveData: LiveData<List<WeekDay>> = _daysOfWeekLiveData

    override fun addDayOfWeek(weekDay: WeekDay) {
        if (!daysOfWeek.contains(weekDay))
            // Sorting after each add keeps the week order: adding MONDAY to [WEDNESDAY] gives
            // [MONDAY, WEDNESDAY].
            daysOfWeek = (daysOfWeek + weekDay).sorted()
    }

    override fun removeDayOfWeek(weekDay: WeekDay) {
        if (daysOfWeek.contains(weekDay))
            // Removal keeps the remaining order, so no sort is needed. The contains checks skip
            // the post when nothing changes.
            daysOfWeek = daysOfWeek - weekDay
    }

    /**
     * Every assignment posts, even one equal to the current slot.
     */
    override var timeSlot: TimeFrameTimeSlot = timeFrameForEditing?.timeSlot ?: TimeFrameTimeSlot.default()
        set(value) {
            field = value
            _timeSlotLiveData.postValue(value)
        }
    private val _timeSlotLiveData = MutableLiveData(timeSlot)
    override val timeSlotLiveData: LiveData<TimeFrameTimeSlot> = _timeSlotLiveData

    override var group: TimeFrameGroup? = timeFrameForEditing?.group
        set(value) {
            // Groups are compared by id only. Group 4 to group 4 under another name, or null to
            // null, keeps the areas; group 4 to 7, or to null, clears them.
            if (value?.id != field?.id)
                // The areas are cleared before the group field changes, so areasLiveData is posted
                // before groupLiveData.
                areas = emptyList()
            field = value
            _groupLiveData.postValue(value)
        }
    private val _groupLiveData = MutableLiveData(group)
    override val groupLiveData: LiveData<TimeFrameGroup?> = _groupLiveData

    /**
     * Saved areas are taken as given, without deduplication.
     */
    override var areas: List<TimeFrameArea> = timeFrameForEditing?.areas.orEmpty()
        private set(value) {
            field = value
            _areasLiveData.postValue(value)
        }
    private val _areasLiveData = MutableLiveData(areas)
    override val areasLiveData: LiveData<List<TimeFrameArea>> = _areasLiveData

    /**
     * Areas already chosen keep their place; ids already present are not added twice.
     */
    override fun addAreas(areas: List<TimeFrameArea>) {
        val selectedIds = this.areas.map { it.id }.toSet()
        // distinctBy keeps the first of repeated ids; for example, with [1] chosen, adding [2, 1,
        // 2] gives [1, 2].
        val newAreas = areas.distinctBy { it.id }.filterNot { selectedIds.contains(it.id) }
        if (newAreas.isNotEmpty())
            this.areas = this.areas + newAreas
    }

    override fun removeAreas(areas: List<TimeFrameArea>) {
        val removedIds = areas.map { it.id }.toSet()
        // For example, [1, 2, 3] minus [2, 5] gives [1, 3], while removing only [5] posts nothing.
        if (this.areas.any { removedIds.contains(it.id) })
            this.areas = this.areas.filterNot { removedIds.contains(it.id) }
    }

    /**
     * Later edits assign new lists rather than changing these, so the snapshot keeps its content.
     */
    override fun toTimeFrameForEditing() = TimeFrameForEditing(
        daysOfWeek = daysOfWeek,
        timeSlot = timeSlot,
        group = group,
        areas = areas
    )
}
