package com.callador.momentum.generic.utils

import android.location.Location

/**
 * True when either coordinate is exactly zero, not only both.
 */
fun Location.hasZeroCoordinates() = (latitude == 0.0 || longitude == 0.0)
