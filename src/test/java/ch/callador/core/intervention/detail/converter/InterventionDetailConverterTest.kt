/*
 * Tests three merge functions of InterventionDetail: addNewFieldsFrom, removeNotUsedFieldsFrom and
 * updateViewedFields, each called on a stored detail with a received one. The two fixtures differ
 * in almost every field. Some fields are null on one side and set on the other, so each assertion
 * shows which side a value came from. additionalInfo entries are keyed by their first value and
 * compared as ordered lists, and the received list repeats one key.
 */
package ch.callador.core.intervention.detail.converter

import ch.callador.core.intervention.detail.enums.InterventionDetailItemType
import ch.callador.core.intervention.detail.model.InterventionAdditionalInfo
import ch.callador.core.intervention.detail.model.InterventionArea
import ch.callador.core.intervention.detail.model.InterventionContact
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.model.InterventionStatus
import ch.callador.core.intervention.detail.model.InterventionUserRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InterventionDetailConverterTest {

    /**
     * Turns key-to-value pairs into an ordered list of InterventionAdditionalInfo and keeps
     * duplicate keys.
     */
    private fun info(vararg entries: Pair<String, String>) =
        entries.map { InterventionAdditionalInfo(it.first, it.second) }

    private val stored = InterventionDetail(
        id = 1, title = "old title", creationTime = "10:00", estimatedTime = 5, name = "Old Name",
        status = InterventionStatus(1, "Active", null), location = "Old street",
        area = InterventionArea(3, "Old area"), groups = null, latitude = 46.0, longitude = 7.0,
        roughCoordinates = false, shortDescription = null, observation = "old observation",
        userRoles = listOf(InterventionUserRole("old role", null)), userStatus = null,
        contact = InterventionContact("Old contact", null, null),
        additionalInfo = info("a" to "old a", "b" to "old b")
    )

    /**
     * Received has nulls for creationTime, name and contact, an empty userRoles list and a
     * repeated key "c". These exercise both the dropping and the appending paths.
     */
    private val received = InterventionDetail(
        id = 2, title = "new title", creationTime = null, estimatedTime = 8, name = null,
        status = InterventionStatus(2, "Closed", null), location = "New street",
        area = InterventionArea(4, "New area"), groups = null, latitude = 47.0, longitude = 8.0,
        roughCoordinates = true, shortDescription = "new short", observation = "new observation",
        userRoles = emptyList(), userStatus = null, contact = null,
        additionalInfo = info("b" to "new b", "c" to "new c", "c" to "new c2")
    )

    @Test
    fun addNewFieldsFrom_keepsReceiverValuesAndFillsOnlyItsNulls() {
        // Non-null stored fields win here; shortDescription is null in the stored detail, so it
        // takes "new short".
        val result = stored.addNewFieldsFrom(received)

        assertEquals(1, result.id)
        assertEquals("old title", result.title)
        assertEquals("10:00", result.creationTime)
        assertEquals("Old Name", result.name)
        assertEquals(InterventionStatus(1, "Active", null), result.status)
        // roughCoordinates is a plain Boolean, so the stored false wins over the received true.
        assertEquals(false, result.roughCoordinates)
        assertEquals("new short", result.shortDescription)
        assertEquals(InterventionContact("Old contact", null, null), result.contact)
        // Known keys keep their old value; each entry with a new key is appended, repeats included.
        assertEquals(
            info("a" to "old a", "b" to "old b", "c" to "new c", "c" to "new c2"),
            result.additionalInfo
        )
    }

    @Test
    fun addNewFieldsFrom_withoutStoredAdditionalInfo_takesTheNewList() {
        val result = stored.copy(additionalInfo = null).addNewFieldsFrom(received)

        assertEquals(received.additionalInfo, result.additionalInfo)
    }

    @Test
    fun removeNotUsedFieldsFrom_dropsFieldsTheArgumentNoLongerHas() {
        // Trace: creationTime, name and contact are null in the received detail, so they become
        // null here. location and status are set on both sides, so they keep their old values.
        val result = stored.removeNotUsedFieldsFrom(received)

        assertEquals(1, result.id)
        assertEquals("old title", result.title)
        assertNull(result.creationTime)
        assertNull(result.name)
        assertNull(result.contact)
        assertEquals("Old street", result.location)
        assertEquals(InterventionStatus(1, "Active", null), result.status)
        // The received userRoles list is empty, yet the old roles stay, so an empty list does not
        // count as removed.
        assertEquals(listOf(InterventionUserRole("old role", null)), result.userRoles)
        assertEquals(false, result.roughCoordinates)
        // Only old entries whose key is still present survive, with their old value.
        assertEquals(info("b" to "old b"), result.additionalInfo)
    }

    @Test
    fun removeNotUsedFieldsFrom_emptyOrMissingNewAdditionalInfo_givesNull() {
        // Received lists that are empty or null both give null. A null stored list with a
        // non-empty received list gives an empty list, so the three cases differ.
        assertNull(stored.removeNotUsedFieldsFrom(received.copy(additionalInfo = emptyList())).additionalInfo)
        assertNull(stored.removeNotUsedFieldsFrom(received.copy(additionalInfo = null)).additionalInfo)
        assertEquals(
            emptyList<InterventionAdditionalInfo>(),
            stored.copy(additionalInfo = null).removeNotUsedFieldsFrom(received).additionalInfo
        )
    }

    @Test
    fun updateViewedFields_takesViewedItemsFromTheArgumentAndKeepsTheOthers() {
        // Two item types are marked as viewed, and no additional-info keys are.
        val result = stored.updateViewedFields(
            received,
            listOf(InterventionDetailItemType.LOCATION, InterventionDetailItemType.COORDINATES),
            emptyList()
        )

        // Always from the argument.
        assertEquals(2, result.id)
        // id, title, creationTime, status and userRoles come from the argument although none of
        // them is in the viewed list. creationTime becomes null because the argument has none.
        assertEquals("new title", result.title)
        assertNull(result.creationTime)
        assertEquals(InterventionStatus(2, "Closed", null), result.status)
        assertEquals(emptyList<InterventionUserRole>(), result.userRoles)
        // Viewed.
        assertEquals("New street", result.location)
        assertEquals(47.0, result.latitude)
        assertEquals(8.0, result.longitude)
        // COORDINATES covers latitude, longitude and roughCoordinates together.
        assertEquals(true, result.roughCoordinates)
        // Not viewed.
        assertEquals(5, result.estimatedTime)
        assertEquals("Old Name", result.name)
        assertEquals(InterventionArea(3, "Old area"), result.area)
        assertEquals("old observation", result.observation)
        assertEquals(InterventionContact("Old contact", null, null), result.contact)
    }

    @Test
    fun updateViewedFields_updatesOnlyViewedAdditionalInfoKeysOfTheReceiver() {
        // The stored list is extended with "x" so that a viewed key missing from the argument can
        // be shown.
        val result = stored.copy(additionalInfo = info("a" to "old a", "b" to "old b", "x" to "old x"))
            .updateViewedFields(received, emptyList(), listOf("b", "x", "c"))

        // "a" is not viewed, "b" takes the new value, "x" is gone from the argument and becomes
        // "", and "c" exists only in the argument so it is not added.
        assertEquals(info("a" to "old a", "b" to "new b", "x" to ""), result.additionalInfo)
    }
}
