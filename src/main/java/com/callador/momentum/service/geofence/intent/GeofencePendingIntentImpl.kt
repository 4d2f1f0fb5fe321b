package com.callador.momentum.service.geofence.intent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import ch.callador.core.geofence.enums.GeofenceTypeEnum
import ch.callador.lib_location.geofence.intent.GeofencePendingIntent
import com.callador.momentum.service.geofence.receiver.GeofenceBroadcastReceiver

/**
 * The geofence transitions of each type are delivered to [GeofenceBroadcastReceiver], one pending
 * intent per type.
 */
class GeofencePendingIntentImpl(private val context: Context) : GeofencePendingIntent {

    override fun get(type: GeofenceTypeEnum): PendingIntent {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
            .setAction(GeofenceBroadcastReceiver.ACTION_GEOFENCE_TRANSITION)
            .putExtra(GeofenceBroadcastReceiver.EXTRA_TYPE, type.name)
        // The geofencing client fills the transition into the intent, so it must stay mutable.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        return PendingIntent.getBroadcast(context, type.ordinal, intent, flags)
    }
}
