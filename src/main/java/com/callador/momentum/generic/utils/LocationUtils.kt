package com.callador.momentum.generic.utils

import android.location.Location

/**
 * True when either coordinate is exactly zero, not only both.
 */
fun Location.hasZeroCoordinates() = (latitude == 0.0 || longitude == 0.0)

object LocationUtils {

    /**
     * A Location at the given WGS84 position; null when either coordinate is missing.
     */
    @JvmStatic
    fun from(latitude: Double?, longitude: Double?): Location? {
        if (latitude == null || longitude == null) return null
        return Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }
}
