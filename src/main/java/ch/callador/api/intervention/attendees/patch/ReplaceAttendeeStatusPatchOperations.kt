/*
 * Builds the JSON Patch operations that move several attendees to new statuses in one request,
 * each replacing the current status under that attendee's own path.
 */
package ch.callador.api.intervention.attendees.patch

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.api.patch.model.Id
import ch.callador.core.intervention.attendees.model.AttendeeWithNewStatus

/**
 * One replace operation per attendee: path "/{userId}/status/current", value {"id": newStatusId}.
 */
internal class ReplaceAttendeeStatusPatchOperations(attendeesWithNewStatus: List<AttendeeWithNewStatus>) {

    /**
     * An empty input gives no operations; the order follows the input.
     */
    val operations: List<PatchOperation<Id>> = attendeesWithNewStatus.map {
        PatchOperation(
            op = PatchOperation.REPLACE,
            path = "/${it.userId}${Endpoints.PATCH_PATH_ATTENDEES_STATUS}",
            value = Id(it.newStatusId)
        )
    }
}
