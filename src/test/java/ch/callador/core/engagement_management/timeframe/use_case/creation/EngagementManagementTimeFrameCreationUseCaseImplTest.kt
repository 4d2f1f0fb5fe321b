/*
 * Tests the time-frame creation use case, which holds one editing state for a time frame: its
 * days, time slot, group and areas. initInstance starts a flow, either empty or from a saved
 * TimeFrameForEditing, and getInstance then returns that same object. Each test changes the state
 * through setters and add or remove calls, then reads it back through the plain properties, their
 * LiveData or toTimeFrameForEditing. Plain properties are read straight after a change. Where a
 * LiveData value is checked after a change, the main looper is idled first.
 */
package ch.callador.core.engagement_management.timeframe.use_case.creation

import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import ch.callador.core.engagement_management.timeframe.model.Time
import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EngagementManagementTimeFrameCreationUseCaseImplTest {

    private val group = TimeFrameGroup(1, "Group 1")
    private val area1 = TimeFrameArea(11, "Area 11")
    private val area2 = TimeFrameArea(12, "Area 12")

    /**
     * The days are given Friday before Monday, out of week order, so the edit-flow test can show
     * that they get sorted. The single area lets the group test see whether areas survive a group
     * change.
     */
    private val saved = TimeFrameForEditing(
        daysOfWeek = listOf(WeekDay.FRIDAY, WeekDay.MONDAY),
        timeSlot = TimeFrameTimeSlot(Time(7, 30), Time(12, 0)),
        group = group,
        areas = listOf(area1)
    )

    @Test
    fun newFlowStartsEmptyWithDefaultSlotAndGetInstanceReturnsIt() {
        // A null argument starts a new flow. The returned object is also the one kept for
        // getInstance.
        val useCase = EngagementManagementTimeFrameCreationUseCaseImpl.initInstance(null)

        assertSame(useCase, EngagementManagementTimeFrameCreationUseCaseImpl.getInstance())
        // A new flow has no days, the default slot, no group and no areas.
        assertEquals(
            TimeFrameForEditing(emptyList(), TimeFrameTimeSlot.default(), null, emptyList()),
            useCase.toTimeFrameForEditing()
        )
    }

    @Test
    fun editFlowStartsFromTheSavedTimeFrameWithDaysInWeekOrder() {
        val useCase = EngagementManagementTimeFrameCreationUseCaseImpl.initInstance(saved)

        // Only the day order differs from the saved frame; slot, group and areas are taken over as
        // they were.
        assertEquals(saved.copy(daysOfWeek = listOf(WeekDay.MONDAY, WeekDay.FRIDAY)), useCase.toTimeFrameForEditing())
        // The initial days are already in the LiveData without idling the looper.
        assertEquals(listOf(WeekDay.MONDAY, WeekDay.FRIDAY), useCase.daysOfWeekLiveData.value)
    }

    @Test
    fun daysAreKeptOnceAndInWeekOrder() {
        val useCase = EngagementManagementTimeFrameCreationUseCaseImpl.initInstance(null)

        // Sunday is added twice and kept once. Tuesday is added and then removed. Removing
        // Saturday, which was never added, changes nothing. That leaves Monday and Sunday, with
        // Monday first, so the week order starts on Monday.
        useCase.addDayOfWeek(WeekDay.SUNDAY)
        useCase.addDayOfWeek(WeekDay.TUESDAY)
        useCase.addDayOfWeek(WeekDay.SUNDAY)
        useCase.addDayOfWeek(WeekDay.MONDAY)
        useCase.removeDayOfWeek(WeekDay.TUESDAY)
        useCase.removeDayOfWeek(WeekDay.SATURDAY)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(WeekDay.MONDAY, WeekDay.SUNDAY), useCase.daysOfWeek)
        assertEquals(listOf(WeekDay.MONDAY, WeekDay.SUNDAY), useCase.daysOfWeekLiveData.value)
    }

    @Test
    fun timeSlotChangeIsPosted() {
        val useCase = EngagementManagementTimeFrameCreationUseCaseImpl.initInstance(null)

        useCase.timeSlot = TimeFrameTimeSlot.allDay()
        ShadowLooper.idleMainLooper()

        assertTrue(useCase.timeSlotLiveData.value!!.isAllDay())
        // A slot from 0:00 to 23:00 is not all day, so isAllDay looks at more than the start time.
        assertFalse(TimeFrameTimeSlot(Time(0, 0), Time(23, 0)).isAllDay())
    }

    @Test
    fun anotherGroupClearsTheAreasButTheSameGroupKeepsThem() {
        val useCase = EngagementManagementTimeFrameCreationUseCaseImpl.initInstance(saved)

        // A separate object with the same id and name counts as the same group, so the area is
        // kept.
        useCase.group = TimeFrameGroup(group.id, group.name)
        assertEquals(listOf(area1), useCase.areas)

        // A group with another id empties the areas.
        useCase.group = TimeFrameGroup(2, "Group 2")
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<TimeFrameArea>(), useCase.areasLiveData.value)
        assertEquals(2, useCase.groupLiveData.value?.id)

        useCase.addAreas(listOf(area2))
        // Clearing the group also empties areas that were added after the last group change.
        useCase.group = null
        assertEquals(emptyList<TimeFrameArea>(), useCase.areas)
        assertNull(useCase.toTimeFrameForEditing().group)
    }

    @Test
    fun areasAreAddedOnceByIdAndRemovedById() {
        val useCase = EngagementManagementTimeFrameCreationUseCaseImpl.initInstance(saved)

        // area2 appears twice and is added once. The renamed copy of area1 shares its id, so the
        // stored area1 keeps its original name, giving [area1, area2].
        useCase.addAreas(listOf(area2, TimeFrameArea(area1.id, "renamed"), area2))
        assertEquals(listOf(area1, area2), useCase.areas)

        // Removal matches by id, so a copy with a different name still removes area1.
        useCase.removeAreas(listOf(TimeFrameArea(area1.id, "renamed")))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(area2), useCase.areasLiveData.value)
    }
}
