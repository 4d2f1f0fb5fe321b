package com.callador.momentum.legacy.frag.dae.detail.formatter

import com.callador.momentum.legacy.model.TypePoiLocation

/**
 * The text under a defibrillator location's title: where exactly it is and when it can be reached.
 */
class DaeDescriptionFormatter(
    private val openingHoursFormat: String,
    private val floorFormat: String
) {

    /** The description, the opening hours and the floor, one a line, leaving out the empty ones. */
    fun format(location: TypePoiLocation): String = listOfNotNull(
        location.description.takeIf { it.isNotBlank() },
        location.openingHours.takeIf { it.isNotBlank() }?.let { String.format(openingHoursFormat, it) },
        location.floor.takeIf { it.isNotBlank() }?.let { String.format(floorFormat, it) }
    ).joinToString("\n")
}
