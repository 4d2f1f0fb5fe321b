package com.callador.momentum.generic.extensions.model

import android.content.Context
import ch.callador.core.intervention.routes.model.RouteMode
import com.callador.momentum.R

/**
 * Only DRIVING and WALKING have labels; any other RouteMode throws IllegalStateException.
 */
fun RouteMode.asString(context: Context): String =
    when (this) {
        RouteMode.DRIVING -> context.getString(R.string.intervention_route_mode_driving)
        RouteMode.WALKING -> context.getString(R.string.intervention_route_mode_walking)
        else -> throw IllegalStateException("Unexpected value: $this")
    }
