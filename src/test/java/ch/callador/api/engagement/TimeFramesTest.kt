/*
 * Covers the engagement time frames: reading them with the server's maximum, then creating,
 * editing and deleting them. The repository property is a getter, so each use makes a new
 * repository on the authorized client. The timeFrames helper fetches, idles the main looper and
 * returns the LiveData's data, giving a fresh view of the server after every change. The nights
 * fixture is a Friday slot from 20:00 to 06:30 for group 2 and area 22.
 */
package ch.callador.api.engagement

import ch.callador.api.ApiTestBackend
import ch.callador.api.timeframe.repository.ApiEngagementManagementTimeFrameRepository
import ch.callador.api.user.authentication.login
import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import ch.callador.core.engagement_management.timeframe.model.Time
import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot
import ch.callador.core.engagement_management.timeframe.model.TimeFrames
import ch.callador.core.generic.exceptions.BadRequestException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimeFramesTest {

    private val backend = ApiTestBackend()
    private val repository get() = ApiEngagementManagementTimeFrameRepository(backend.clients.getAuthorizationApiClient())

    @After
    fun tearDown() = backend.shutdown()

    private fun timeFrames(): TimeFrames = runBlocking {
        // Reads the getter once so that fetchAll and the LiveData belong to the same instance.
        // Reading the property twice would give two separate repositories.
        val repository = repository
        repository.fetchAll()
        ShadowLooper.idleMainLooper()
        repository.timeFramesStateLiveData().value!!.data!!
    }

    private val nights = TimeFrameForEditing(
        daysOfWeek = listOf(WeekDay.FRIDAY),
        timeSlot = TimeFrameTimeSlot(Time(20, 0), Time(6, 30)),
        group = TimeFrameGroup(2, "Ambulance"),
        areas = listOf(TimeFrameArea(22, "Thoune"))
    )

    @Test
    fun `the time frames are fetched with their maximum`() {
        backend.login()
        val timeFrames = timeFrames()

        // At most 3 frames are allowed, and the server starts with two.
        assertEquals(3, timeFrames.maxTimeFrames)
        val (week, weekEnd) = timeFrames.timeFrames
        // The week frame covers the first five WeekDay values in declaration order and uses the
        // default slot.
        assertEquals(WeekDay.values().take(5), week.daysOfWeek)
        assertEquals(TimeFrameTimeSlot.default(), week.timeSlot)
        assertEquals(listOf(TimeFrameArea(11, "Bienne"), TimeFrameArea(13, "Moutier")), week.areas)
        // The weekend frame is all day and has no group.
        assertTrue(weekEnd.timeSlot.isAllDay())
        assertNull(weekEnd.group)
    }

    @Test
    fun `a time frame is created up to the maximum, edited and deleted`() = runBlocking<Unit> {
        backend.login()
        repository.create(nights)
        // With two frames already there, the first create reaches the maximum of 3 and the second
        // is refused.
        assertThrows(BadRequestException::class.java) { runBlocking { repository.create(nights) } }
        val created = timeFrames().timeFrames.last()
        // The created frame is compared only through its editable fields, because it also carries
        // the server's id.
        assertEquals(nights, created.run { TimeFrameForEditing(daysOfWeek, timeSlot, group, areas) })

        // Area 30 is sent with an empty name, and the server fills in Oberland, as checked below.
        val edited = nights.copy(group = TimeFrameGroup(1, "Sapeurs-pompiers"), areas = listOf(TimeFrameArea(30, "")))
        repository.edit(created.id, edited)
        repository.delete("tf-2")

        val after = timeFrames().timeFrames
        // tf-1 and the created frame remain, in that order, now that tf-2 is deleted.
        assertEquals(listOf("tf-1", created.id), after.map { it.id })
        assertEquals(listOf(TimeFrameArea(30, "Oberland")), after.last().areas)
        assertThrows(BadRequestException::class.java) {
            // Keeping group 2 but switching to area 11 is refused with a bad request.
            runBlocking { repository.edit(created.id, nights.copy(areas = listOf(TimeFrameArea(11, "Bienne")))) }
        }
    }
}
