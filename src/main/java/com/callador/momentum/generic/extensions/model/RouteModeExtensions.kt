package com.callador.momentum.generic.extensions.model

import android.content.Context
import ch.callador.core.intervention.routes.model.RouteMode
import com.callador.momentum.R

/**
 * The label of the route mode, as shown to the user.
 */
fun RouteMode.asString(context: Context): String =
    when (this) {
        RouteMode.DRIVING -> context.getString(R.string.intervention_route_mode_driving)
        RouteMode.WALKING -> context.getString(R.string.intervention_route_mode_walking)
    }
