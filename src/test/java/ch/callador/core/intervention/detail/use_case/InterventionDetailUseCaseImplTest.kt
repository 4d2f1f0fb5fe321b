/*
 * Tests InterventionDetailUseCaseImpl.changeUserStatus. The status change must be sent first and
 * then the detail fetched again. A failing change must be rethrown without the fetch. The fake
 * repository logs each call in order and can be told to throw after it logs the change.
 */
package ch.callador.core.intervention.detail.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.background_location.model.GpsInfo
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.repository.InterventionDetailRepository
import ch.callador.core.intervention.transports.enums.TransportType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class InterventionDetailUseCaseImplTest {

    private class FakeDetailRepository(private val failChange: Boolean) : InterventionDetailRepository {
        val calls = mutableListOf<String>()
        override fun interventionStateLiveData(): LiveData<StateData<InterventionDetail>> = MutableLiveData()
        override suspend fun fetchBy(interventionId: Int) {
            calls.add("fetch $interventionId")
        }
        override suspend fun changeUserStatus(
            interventionId: Int, nextUserStatusId: Int, transportType: TransportType?, gpsInfo: GpsInfo
        ) {
            // The call is logged before the optional throw, so a failed change still appears in
            // the log.
            calls.add("change $interventionId $nextUserStatusId $transportType")
            if (failChange) throw IllegalStateException("change refused")
        }
    }

    /**
     * The GPS info is passed to every call, but the fake does not log it, so these tests do not
     * check it.
     */
    private val gpsInfo = GpsInfo(46.0, 7.0, null, null, null)

    @Test
    fun changeUserStatus_sendsTheChangeThenFetchesTheDetailAgain() = runBlocking {
        val repository = FakeDetailRepository(failChange = false)

        InterventionDetailUseCaseImpl(repository).changeUserStatus(3, 9, TransportType.CAR, gpsInfo)

        // The change comes first, and the fetch uses the same intervention id 3.
        assertEquals(listOf("change 3 9 CAR", "fetch 3"), repository.calls)
    }

    @Test
    fun changeUserStatus_failedChange_throwsWithoutFetching() = runBlocking {
        val repository = FakeDetailRepository(failChange = true)

        try {
            // A null transport type is accepted and is logged as "null".
            InterventionDetailUseCaseImpl(repository).changeUserStatus(3, 9, null, gpsInfo)
            fail("the failed change must be thrown")
        } catch (expected: IllegalStateException) {
        }

        // Only the change is logged, so the exception leaves the use case before any fetch.
        assertEquals(listOf("change 3 9 null"), repository.calls)
    }
}
