package com.callador.momentum.service.geofence.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.callador.core.geofence.enums.GeofenceTypeEnum
import com.callador.momentum.service.continuous_current_location.service.ContinuousCurrentLocationRefresher
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

/**
 * Receives the geofence transitions (see GeofencePendingIntentImpl). Leaving the area around the
 * last sent position sends the new position, which sets a new area around it.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError()) return
        val type = intent.getStringExtra(EXTRA_TYPE)
        if (type == GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION.name &&
            event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT
        ) {
            ContinuousCurrentLocationRefresher.refresh(context.applicationContext, event.triggeringLocation)
        }
    }

    companion object {
        const val ACTION_GEOFENCE_TRANSITION = "com.callador.momentum.action.GEOFENCE_TRANSITION"
        const val EXTRA_TYPE = "geofence_type"
    }
}
