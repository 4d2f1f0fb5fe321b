/*
 * Builds one location request per position and runs it as a PTask. It turns the HTTP result into
 * onLocationSent or onLocationNotSent on the given callback.
 */
package com.callador.momentum.legacy.national.location.sender

import android.content.Context
import android.location.Location
import android.net.Uri
import ch.callador.core.background_location.sender.LocationSender
import com.callador.dostools.utils.DosUtils
import com.callador.momentum.legacy.globals.GlobalsURL
import com.callador.momentum.legacy.networking.PTask
import com.callador.momentum.legacy.utils.PolUtils
import com.callador.networking.task.DosCompleteListener

/**
 * Sends a position of this device to the legacy (national) location of the CMS:
 * GET https://{host}/cms/location?device=...&token=...&lat=...&lng=...&accuracy=...
 */
class NationalLocationSender(
    private val context: Context,
    private val callback: LocationSender.Callback
) : LocationSender {

    override fun send(location: Location) {
        // The host is read from Configuration.CMS_HOST on each call. appendQueryParameter encodes
        // every value.
        val builder = Uri.parse(GlobalsURL.getHostUrl() + "cms/location").buildUpon()
            .appendQueryParameter("device", DosUtils.getAppUUID(context))
        // With no stored token the parameter is left out and the request is still sent.
        PolUtils.getLoginData(context).token?.let { builder.appendQueryParameter("token", it) }
        // Coordinates use Double.toString, e.g. 46.52; accuracy is the Location's Float.
        builder.appendQueryParameter("lat", location.latitude.toString())
            .appendQueryParameter("lng", location.longitude.toString())
            .appendQueryParameter("accuracy", location.accuracy.toString())
        val listener = object : DosCompleteListener {
            override fun resultCallback(success: Boolean, code: Int, response: String?) {
                // PTask calls this on the main thread. A non-2xx answer or an unreachable server
                // (code 0) ends up here as "HTTP 0" or the status.
                if (success) callback.onLocationSent(location)
                else callback.onLocationNotSent(location, IllegalStateException("National location not sent: HTTP $code"))
            }
        }
        // PTask is abstract, so an empty anonymous subclass is made. Each send starts its own
        // request and returns at once.
        object : PTask(listener, REQUEST_ID) {}.execute(builder.build().toString())
    }

    companion object {
        /**
         * Given to PTask as requestId; this listener does not read it.
         */
        private const val REQUEST_ID = 1002
    }
}
