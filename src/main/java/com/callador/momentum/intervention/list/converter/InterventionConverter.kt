/*
 * Converts core Intervention models into list display models. Both toArsDisplayModel overloads map
 * fields the same way, using empty text for a missing record state or title, and differ only in
 * distance: without a user location it stays null, otherwise calculateDistance derives it.
 * formatGroupsAndUserStatus builds the combined groups and user status line.
 */
package com.callador.momentum.intervention.list.converter

import android.location.Location
import ch.callador.core.generic.extensions.appendWithComma
import ch.callador.core.intervention.list.model.Intervention
import ch.callador.core.intervention.list.model.InterventionLocation
import ch.callador.core.intervention.list.model.isActive
import com.callador.momentum.generic.utils.DistanceUtils
import com.callador.momentum.generic.utils.LocationUtils
import com.callador.momentum.generic.utils.hasZeroCoordinates
import com.callador.momentum.intervention.list.display_model.InterventionDisplayModel

fun List<Intervention>.toArsDisplayModel(): List<InterventionDisplayModel> {
    val displayModels: MutableList<InterventionDisplayModel> = mutableListOf()

    this.forEach { intervention ->
        displayModels.add(
            InterventionDisplayModel(
                intervention.id,
                intervention.creationTime,
                intervention.recordState.orEmpty(),
                intervention.title.orEmpty(),
                intervention.place,
                null,
                intervention.area?.label,
                formatGroupsAndUserStatus(intervention),
                intervention.userStatus?.color,
            )
        )
    }

    return displayModels
}

fun List<Intervention>.toArsDisplayModel(userLocation: Location): List<InterventionDisplayModel> {
    val displayModels: MutableList<InterventionDisplayModel> = mutableListOf()

    this.forEach { intervention ->
        displayModels.add(
            InterventionDisplayModel(
                intervention.id,
                intervention.creationTime,
                intervention.recordState.orEmpty(),
                intervention.title.orEmpty(),
                intervention.place,
                intervention.calculateDistance(userLocation),
                intervention.area?.label,
                formatGroupsAndUserStatus(intervention),
                intervention.userStatus?.color,
            )
        )
    }

    return displayModels
}

fun formatGroupsAndUserStatus(intervention: Intervention): String? {
    // Group labels are joined with ", ", a null label becoming empty, so labels A and null give
    // "A, "; groups is null when the intervention has no group list.
    val groups = intervention.groups?.joinToString(separator = ", ") { group -> group.label.orEmpty() }
    // The user status name goes to appendWithComma, which may receive null for either part.
    return groups.appendWithComma(intervention.userStatus?.name)
}

/**
 * Distance text needs a location that converts to a Location, non-zero coordinates and isActive;
 * any failed check returns null and the row shows no distance.
 */
private fun Intervention.calculateDistance(userLocation: Location): String? {
    val interventionLocation = location?.toLocation() ?: return null

    if (interventionLocation.hasZeroCoordinates())
        return null

    if (!isActive())
        return null

    return DistanceUtils.distanceAsString(interventionLocation, userLocation)
}

/**
 * A null result here is handled by calculateDistance as no location.
 */
fun InterventionLocation.toLocation(): Location? = LocationUtils.from(latitude, longitude)
