/*
 * Formats a distance for display: whole metres up to 1000 m, kilometres with one decimal above.
 */
package com.callador.momentum.generic.utils

import android.location.Location
import java.text.DecimalFormat

object DistanceUtils {

    fun distanceAsString(startLocation: Location, endLocation: Location): String {
        val distanceInMeters = startLocation.distanceTo(endLocation)
        return distanceAsString(distanceInMeters)
    }

    fun distanceAsString(meters: Int): String {
        return distanceAsString(meters.toFloat())
    }

    private fun distanceAsString(meters: Float): String {
        // Example: 1000 gives "1000 m", 1234.5 gives "1.2 km"; digits follow the default locale.
        return if (meters > 1000f) {
            DecimalFormat("0.0").format(meters / 1000f) + " km"
        } else {
            DecimalFormat("0").format(meters) + " m"
        }
    }
}
