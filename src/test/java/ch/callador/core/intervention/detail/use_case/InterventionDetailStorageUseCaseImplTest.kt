/*
 * Tests InterventionDetailStorageUseCaseImpl over a fake repository backed by a map keyed by
 * intervention id. With one argument, update stores the detail as it is when nothing is stored for
 * its id, and otherwise merges it into the stored one. With viewed item types and keys, update
 * takes only those values. Every detail uses id 7, so each save replaces the one before.
 */
package ch.callador.core.intervention.detail.use_case

import ch.callador.core.intervention.detail.enums.InterventionDetailItemType
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.model.InterventionStatus
import ch.callador.core.intervention.detail.repository.InterventionDetailStorageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class InterventionDetailStorageUseCaseImplTest {

    private class FakeStorageRepository : InterventionDetailStorageRepository {
        /**
         * Saving replaces any earlier detail with the same id, and get returns null for an id that
         * was never saved.
         */
        val details = mutableMapOf<Int, InterventionDetail>()
        override fun get(interventionId: Int): InterventionDetail? = details[interventionId]
        override fun save(interventionDetail: InterventionDetail) {
            details[interventionDetail.id] = interventionDetail
        }
    }

    private val repository = FakeStorageRepository()
    private val useCase = InterventionDetailStorageUseCaseImpl(repository)

    private fun detail(title: String?, name: String?, location: String?) = InterventionDetail(
        id = 7, title = title, creationTime = null, estimatedTime = null, name = name,
        status = InterventionStatus(1, "Active", null), location = location, area = null,
        groups = null, latitude = null, longitude = null, roughCoordinates = false,
        shortDescription = null, observation = null, userRoles = emptyList(), userStatus = null,
        contact = null, additionalInfo = null
    )

    @Test
    fun update_withNothingStored_storesTheDetailAsItIs() {
        val received = detail("title", "name", null)

        useCase.update(received)

        // assertSame shows that the very instance passed in is stored, with no copy or merge.
        assertSame(received, useCase.getInterventionDetail(7))
    }

    @Test
    fun update_withAStoredDetail_keepsStoredValuesAddsNewFieldsAndDropsRemovedOnes() {
        repository.save(detail("old title", "old name", null))

        // Trace: the stored "old title" is kept. The new name is null, so the stored name is
        // dropped. The stored location is null, so "new street" is added.
        useCase.update(detail("new title", null, "new street"))

        val stored = useCase.getInterventionDetail(7)!!
        assertEquals("old title", stored.title)
        assertNull(stored.name)
        assertEquals("new street", stored.location)
    }

    @Test
    fun updateViewed_takesOnlyTheViewedValuesIntoTheStoredDetail() {
        repository.save(detail("old title", "old name", "old street"))

        // Only LOCATION is viewed: location becomes "new street" while name stays "old name",
        // although the new name differs.
        useCase.update(detail("new title", "new name", "new street"), listOf(InterventionDetailItemType.LOCATION), emptyList())

        val stored = useCase.getInterventionDetail(7)!!
        assertEquals("new street", stored.location)
        assertEquals("old name", stored.name)
    }
}
