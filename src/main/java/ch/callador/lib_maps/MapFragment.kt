/*
 * Declares what a map screen needs, independent of the map provider. This covers wiring the
 * readiness and click callbacks, toggling gestures and the user's location, drawing one
 * intervention marker and a set of attendee markers, and moving the camera.
 */
package ch.callador.lib_maps

import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel

/*
 * Generic map fragment contract
 */
interface MapFragment {

    fun setMapCallback(mapCallback: MapCallback)
    fun setMapClickCallback(mapClickCallback: MapClickCallback)
    /**
     * Readiness is reported later through MapCallback.onMapReady rather than as a return value.
     */
    fun checkMapIsReady()
    fun setGestureEnabled(enabled: Boolean)
    fun setLocationService(locationService: GpsService)
    fun setUserLocationVisibility(visible: Boolean)
    fun drawInterventionMarker(latitude: Double, longitude: Double, isRough: Boolean, isSelected: Boolean)
    fun addAttendeesMarkers(attendees: List<AttendeeDisplayModel>)
    fun clearAttendeesMarkers()
    fun centerMapOn(latitude: Double, longitude: Double, animate: Boolean, defaultZoom: Boolean)
    fun centerMapOnUser()

    /*
     * MapCallback definition
     */
    interface MapCallback {
        fun onMapReady()
    }

    /*
     * MapClickCallback definition
     */
    interface MapClickCallback {
        fun onMapPressed()
        fun onInterventionPressed()
        /**
         * Receives the identifier of the attendee whose marker was tapped.
         */
        fun onAttendeePressed(id: String)
    }

}
