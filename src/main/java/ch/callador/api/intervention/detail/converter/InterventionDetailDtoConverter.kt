/*
 * Extension functions turn the API intervention-detail DTOs into the core domain model, with
 * toInterventionDetail as the entry point. It joins the name parts and the address parts into
 * single strings through StringUtils.concat, and hands each nested DTO to its own mapper. The
 * caller passes the known attendee statuses, which toInterventionUserStatus uses to resolve status
 * ids into AttendeesStatus objects. Optional nested objects and lists are mapped only when
 * present; otherwise the domain field stays null.
 */
package ch.callador.api.intervention.detail.converter

import ch.callador.api.intervention.detail.model.InterventionAdditionalInfoDto
import ch.callador.api.intervention.detail.model.InterventionAreaDto
import ch.callador.api.intervention.detail.model.InterventionContactDto
import ch.callador.api.intervention.detail.model.InterventionDetailDto
import ch.callador.api.intervention.detail.model.InterventionGroupDto
import ch.callador.api.intervention.detail.model.InterventionStatusDto
import ch.callador.api.intervention.detail.model.InterventionUserRoleDto
import ch.callador.api.intervention.detail.model.InterventionUserStatusDto
import ch.callador.core.globals.utils.StringUtils
import ch.callador.core.intervention.attendees.status.extension.findById
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.detail.model.InterventionAdditionalInfo
import ch.callador.core.intervention.detail.model.InterventionArea
import ch.callador.core.intervention.detail.model.InterventionContact
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.model.InterventionGroup
import ch.callador.core.intervention.detail.model.InterventionStatus
import ch.callador.core.intervention.detail.model.InterventionUserRole
import ch.callador.core.intervention.detail.model.InterventionUserStatus

/**
 * A blank or null observation becomes a null observation. The user status can come out null (see
 * toInterventionUserStatus), so the detail may carry none.
 */
fun InterventionDetailDto.toInterventionDetail(
    statuses: List<AttendeesStatus>
) = InterventionDetail(
    id = id,
    title = title,
    creationTime = creationTime,
    estimatedTime = estimatedTime,
    name = StringUtils.concat(" ", name, surname),
    status = status.toInterventionStatus(),
    location = StringUtils.concat(", ", street, civicNumber, floor, place),
    area = area?.toInterventionArea(),
    groups = groups?.toInterventionGroups(),
    latitude = latitude,
    longitude = longitude,
    roughCoordinates = roughCoordinates,
    shortDescription = shortDescription,
    observation = observation.takeIf { !it.isNullOrBlank() },
    userRoles = userRoles.toInterventionUserRoles(),
    userStatus = userStatus.toInterventionUserStatus(statuses),
    contact = contact?.toInterventionContact(),
    additionalInfo = additionalInfo?.toInterventionAdditionalInfo()
)

/**
 * Each role keeps its name and colour.
 */
private fun List<InterventionUserRoleDto>.toInterventionUserRoles() = this.map {
    // map returns a new list in the input order, so roles keep the order the DTO gives them.
    InterventionUserRole(
        name = it.name,
        color = it.color
    )
}

/**
 * When findById yields null for the current id, the whole result is null and the detail carries no
 * user status. Next ids that resolve to null are dropped by mapNotNull, so next ids [1, 9] with
 * only 1 resolvable give a one-element list, and a null next stays null.
 */
fun InterventionUserStatusDto.toInterventionUserStatus(statuses: List<AttendeesStatus>) =
    statuses.findById(current.id)?.let { current ->
        InterventionUserStatus(
            current = current,
            nextButtonLabel = nextButtonLabel,
            next = next?.mapNotNull { additionalItem ->
                statuses.findById(additionalItem.id)
            }
        )
    }

/**
 * The DTO status is non-null, so this always runs; id, label and colour pass through unchanged.
 */
internal fun InterventionStatusDto.toInterventionStatus() = InterventionStatus(
    id = id,
    label = label,
    color = color
)

/**
 * This runs only when the DTO has a contact, and it copies every field as is.
 */
fun InterventionContactDto.toInterventionContact() = InterventionContact(
    name = name,
    address = address,
    phone = phone
)

/**
 * Each entry keeps its key and value, in list order.
 */
private fun List<InterventionAdditionalInfoDto>.toInterventionAdditionalInfo() = this.map {
    InterventionAdditionalInfo(
        key = it.key,
        value = it.value
    )
}

/**
 * This runs only when the DTO has an area, and it keeps the id and label unchanged.
 */
fun InterventionAreaDto.toInterventionArea() = InterventionArea(
    id = id,
    label = label
)

internal fun List<InterventionGroupDto>.toInterventionGroups() = this.map {
    // The icon name is lowercased and spaces and hyphens become underscores, so "Fire Truck-Big"
    // gives "fire_truck_big"; a null icon name stays null.
    InterventionGroup(
        id = it.id,
        label = it.label,
        icon = it.iconName?.lowercase()?.replace(" ", "_")?.replace("-", "_")
    )
}
