/*
 * Adds intervention and attendee markers to a GoogleMap, picking the bitmap through MapUtil. The
 * choice depends on rough and selected flags for interventions, and on in-charge, selection and
 * status for attendees. Both public methods go through addMarker, which turns the bitmap into a
 * marker icon and sets its anchor. Resolver markers carry the attendee id as their tag so that
 * marker click handlers can find the attendee again. The added Marker is returned so that callers
 * can later update or remove it.
 */
package ch.callador.lib_maps.google_maps.utils

import android.content.Context
import android.graphics.Bitmap
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.lib_maps.utils.MapUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

object GoogleMapsMarkerUtil {


    // ----------------------------------
    // Add markers
    // ----------------------------------

    fun addInterventionMarker(
        context: Context,
        map: GoogleMap,
        position: LatLng,
        isRough: Boolean,
        isSelected: Boolean
    ): Marker {
        // isRough picks both the icon variant and the centred anchor in addMarker.
        return addMarker(
            map, position, MapUtil.getInterventionIcon(
                context,
                isRough,
                isSelected
            ), isRough
        )
    }

    fun addResolverMarker(
        context: Context,
        map: GoogleMap,
        attendee: AttendeeDisplayModel
    ): Marker {
        // The attendee must have a location; a null location throws here.
        val position = LatLng(attendee.location!!.latitude, attendee.location!!.longitude)
        // Passing false always anchors resolver markers at their bottom edge.
        return addMarker(map, position, getResolverIcon(context, attendee), false).apply {
            tag = attendee.id
        }
    }

    private fun getResolverIcon(
        context: Context,
        attendee: AttendeeDisplayModel
    ): Bitmap? {
        // An in-charge entry takes precedence, so its colour is used and the status colour is
        // ignored. Without it, the status colour may be null when the status or its current value
        // is missing.
        return if (attendee.inCharge != null) {
            if (attendee.selected) {
                MapUtil.getSelectedInChargeIcon(
                    context,
                    attendee.inCharge!!.color
                )
            } else {
                MapUtil.getInChargeIcon(
                    context,
                    attendee.inCharge!!.color
                )
            }
        } else {
            if (attendee.selected) {
                MapUtil.getSelectedResolverIcon(
                    context,
                    attendee.icon,
                    attendee.status?.current?.color
                )
            } else {
                MapUtil.getResolverIcon(
                    context,
                    attendee.icon,
                    attendee.status?.current?.color
                )
            }
        }
    }

    private fun addMarker(
        map: GoogleMap,
        position: LatLng,
        icon: Bitmap?,
        isRough: Boolean
    ): Marker {
        // The anchor is centre-centre (0.5, 0.5) for rough markers, so the icon covers the area
        // around the point. Otherwise it is bottom-centre (0.5, 1), so the icon's lower edge sits
        // on the position. A null icon, or a null result from the map, throws here.
        return map.addMarker(
            MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(icon!!))
                .anchor(
                    0.5f,
                    if (isRough) 0.5f else 1f
                )
        )!!
    }
}
