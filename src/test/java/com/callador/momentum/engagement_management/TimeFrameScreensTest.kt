/*
 * Drives the time frame screens from Settings against the backend held by AppHost. It opens the
 * list, taps rows to open the editor and picks days, hours, a group and areas. After saving or
 * deleting, it reads the time frames in the server's JSON state. One test calls RecapGenerator
 * directly to check how a slot that ends where it starts is split over days, and private helpers
 * read the recap rows, switch all day, set times in the picker dialog and swipe a row.
 */
package com.callador.momentum.engagement_management

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import ch.callador.core.engagement_management.timeframe.model.Time
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.engagement_management.timeslot.recap.RecapGenerator
import com.topjohnwu.widget.IndeterminateCheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Time frames from Settings against the backend stand-in: list, editor, time slot, group and areas. */
@RunWith(RobolectricTestRunner::class)
class TimeFrameScreensTest {

    private val host = AppHost().installed()
    /**
     * Getters, so each read sees the server's state as it is after the last action.
     */
    private val engagement get() = host.backend.server.state.getAsJsonObject("engagement")
    private val timeFrames get() = engagement.getAsJsonArray("timeFrames").map { it.asJsonObject }

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun createsATimeFrameOnTwoWeekdaysWithOneGroupAndTwoAreas() {
        val list = openTimeFrames()
        host.tap(list, "Add a time frame")
        // Tapping Add opens the editor for a new frame, found through host.follow from the list.
        val editor = host.follow(list)
        assertNotNull(host.text(editor, "New time frame"))

        host.tap(editor, "Days and hours")
        // Tue is tapped twice, so it is selected then cleared, leaving Mon and Wed.
        listOf("Mon", "Tue", "Wed", "Tue").forEach { host.tap(editor, it) }
        // Switching all day on gives each day the slot 00:00 → 23:59.
        switchAllDay(editor)
        assertEquals(listOf("Mon", "00:00 → 23:59", "Wed", "00:00 → 23:59"), recap(editor))
        host.back(editor)
        host.tap(editor, "Groups")
        host.tap(editor, "Etat-major")
        val refusal = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Etat-major is refused with a dialog naming it; confirm closes it, then Sapeurs-pompiers
        // is chosen.
        assertEquals("The group Etat-major cannot be chosen.", refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        host.confirm()
        host.tap(editor, "Sapeurs-pompiers")
        host.tap(editor, "Areas")
        // false means unticked; null, from areaState, means some but not all of a region's areas
        // are ticked.
        assertEquals(false, areaState(editor, "Oberland"))
        host.tap(editor, "Region Nord")
        // Inside Region Nord only Bienne is ticked, so after going back the region reads as
        // indeterminate.
        host.checkBox(editor, "Bienne").performClick()
        host.settle()
        host.back(editor)
        host.checkBox(editor, "Oberland").performClick()
        host.settle()
        assertNull(areaState(editor, "Region Nord"))
        assertEquals(true, areaState(editor, "Oberland"))
        host.back(editor)
        // The editor's summary joins the chosen areas' names.
        assertNotNull(host.text(editor, "Bienne, Oberland"))
        host.tap(editor, "Save")

        assertTrue(editor.isFinishing)
        val saved = timeFrames.last()
        assertEquals("""["MONDAY","WEDNESDAY"]""", saved.get("daysOfWeek").toString())
        assertEquals("""{"startTime":"00:00","endTime":"23:59"}""", saved.get("timeSlot").toString())
        assertEquals(1, saved.getAsJsonObject("group").get("id").asInt)
        // The areas are saved as ids 11 and 30, in the order Bienne, Oberland.
        assertEquals(listOf(11, 30), saved.getAsJsonArray("areas").map { it.asJsonObject.get("id").asInt })
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun editsTheHoursOfATimeFrameIntoAnOvernightSlot() {
        val list = openTimeFrames()
        host.tap(list, "00:00 → 23:59")
        val editor = host.follow(list)
        assertNotNull(host.text(editor, "Edit time frame"))

        host.tap(editor, "Days and hours")
        // The frame is all day; switching it off shows the time buttons, at 08:00 and 18:00.
        switchAllDay(editor)
        // Start 22:00 and end 06:30: the end falls before the start, so the slot runs overnight.
        pickTime(editor, "08:00", 22, 0)
        pickTime(editor, "18:00", 6, 30)
        // Each overnight day gives two lines: Saturday 22:00 → 23:59 with Sunday 00:00 → 06:30,
        // and Sunday 22:00 → 23:59 with Monday 00:00 → 06:30, listed Monday first.
        assertEquals(
            listOf("Mon", "00:00 → 06:30", "Sat", "22:00 → 23:59", "Sun", "00:00 → 06:30", "Sun", "22:00 → 23:59"),
            recap(editor)
        )
        host.back(editor)
        host.tap(editor, "Save")

        assertTrue(editor.isFinishing)
        val saved = timeFrames.single { it.get("id").asString == "tf-2" }
        // The slot is saved as entered, start after end, not split.
        assertEquals("""{"startTime":"22:00","endTime":"06:30"}""", saved.get("timeSlot").toString())
        assertEquals("""["SATURDAY","SUNDAY"]""", saved.get("daysOfWeek").toString())
    }

    @Test
    fun deletesATimeFrameFromItsEditorOnceConfirmed() {
        val list = openTimeFrames()
        host.tap(list, "08:00 → 18:00")
        val editor = host.follow(list)
        host.tap(editor, "Delete")
        host.confirm()

        assertTrue(editor.isFinishing)
        // Deleting with confirmation leaves only tf-2.
        assertEquals(listOf("tf-2"), timeFrames.map { it.get("id").asString })
    }

    @Test
    fun swipingATimeFrameDeletesItOnceConfirmed() {
        val list = openTimeFrames()
        // row returns the clickable view, and its parent is the list item handed to swipeLeft.
        swipeLeft(host.row(list, "08:00 → 18:00").parent as android.view.View)
        host.confirm()

        assertEquals(listOf("tf-2"), timeFrames.map { it.get("id").asString })
        // The deleted row's hours are no longer shown.
        assertNull(host.text(list, "08:00 → 18:00"))
    }

    @Test
    fun savesATimeFrameWithoutWeekdayAndOffersNoMoreOnceTheMaximumIsReached() {
        val list = openTimeFrames()
        host.tap(list, "Add a time frame")
        val editor = host.follow(list)
        // Saving straight away stores a third frame with no days.
        host.tap(editor, "Save")

        assertTrue(editor.isFinishing)
        assertEquals(3, timeFrames.size)
        assertEquals("[]", timeFrames.last().get("daysOfWeek").toString())
        // A fresh Settings chain shows the new frame with the No day selected placeholder, and
        // with three frames no Add row is offered.
        val reopened = openTimeFrames()
        assertNotNull(host.text(reopened, "No day selected"))
        assertNull(host.text(reopened, "Add a time frame"))
    }

    @Test
    fun recapRunsASlotEndingWhenItStartsOvernightOnceADay() {
        // Start and end both at 10:00 count as overnight: Sunday gets 10:00-23:59 and the
        // following Monday 00:00-10:00; the repeated SUNDAY yields one pair only, and Monday is
        // listed first.
        val slot = TimeFrameTimeSlot(Time(10, 0), Time(10, 0))
        val recap = RecapGenerator().generateRecap(listOf(WeekDay.SUNDAY, WeekDay.SUNDAY), slot)
            .map { "${it.weekDay.weekDay} ${it.timeSlot.startTime}-${it.timeSlot.endTime}" }
        assertEquals(listOf("MONDAY 00:00-10:00", "SUNDAY 10:00-23:59"), recap)
        // With no slot the recap is empty, even with a day.
        assertEquals(0, RecapGenerator().generateRecap(listOf(WeekDay.MONDAY), null).size)
    }

    private fun openTimeFrames(): Activity = host.openSettings().also { host.tap(it, "Time frames") }

    /**
     * Maps the tri-state box to a Boolean: null when indeterminate, otherwise whether it is
     * checked.
     */
    private fun areaState(activity: Activity, name: String) =
        (host.checkBox(activity, name) as IndeterminateCheckBox).let { if (it.isIndeterminate) null else it.isChecked }

    /** The recap's lines, day and hours in turn. */
    private fun recap(activity: Activity): List<String> {
        val recycler = activity.findViewById<RecyclerView>(R.id.recapRecyclerView)
        return (0 until recycler.childCount).flatMap { row ->
            val texts = mutableListOf<String>()
            // The predicate collects each TextView's text and returns false, so find never stops
            // early and the texts come in its visit order.
            host.find(recycler.getChildAt(row)) { if (it is TextView) texts += it.text.toString(); false }
            texts
        }
    }

    private fun switchAllDay(activity: Activity) {
        activity.findViewById<android.view.View>(R.id.allDaySwitch).performClick()
        host.settle()
    }

    /** Taps the time button showing [shown] and sets [hour]:[minute] in the picker. */
    private fun pickTime(activity: Activity, shown: String, hour: Int, minute: Int) {
        host.tap(activity, shown)
        // The time button opens a TimePickerDialog, the latest dialog shown.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        // OK hands the updated time to the dialog's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
    }

    /** A finger drawn from the right edge of [row] across its list to the left. */
    private fun swipeLeft(row: android.view.View) {
        // row's parent must be the RecyclerView itself, which gets the touch events.
        val recycler = row.parent as RecyclerView
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Each event shares the down time start, happens at offset at in milliseconds, is
        // dispatched to the list and recycled.
        fun touch(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).also { recycler.dispatchTouchEvent(it); it.recycle() }
        val width = recycler.width.toFloat()
        touch(MotionEvent.ACTION_DOWN, width - 5, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, width - 5 - it * width / 10, it * 10L) }
        touch(MotionEvent.ACTION_UP, 0f, 110)
        // A second of looper time lets the swipe animation run before the confirm dialog is looked
        // for.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        host.settle()
    }
}
