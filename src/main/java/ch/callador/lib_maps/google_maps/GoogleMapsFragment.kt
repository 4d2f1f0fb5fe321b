/*
 * Implements MapFragment on top of GoogleMapsBaseFragment, whose getMap() may return null. Every
 * drawing and camera method returns early while it does, so callers first call checkMapIsReady and
 * act once onMapReady fires. Markers made by GoogleMapsMarkerUtil are kept here so they can be
 * removed later. Marker taps reported by the base class are routed to the MapClickCallback
 * according to the marker's tag.
 */
package ch.callador.lib_maps.google_maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.lib_maps.MapFragment
import ch.callador.lib_maps.R
import ch.callador.lib_maps.google_maps.base.GoogleMapsBaseFragment
import ch.callador.lib_maps.google_maps.utils.GoogleMapsCameraUtil
import ch.callador.lib_maps.google_maps.utils.GoogleMapsMarkerUtil
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/*
 * GoogleMaps feature to handle maps fragment
 */
class GoogleMapsFragment : GoogleMapsBaseFragment(), MapFragment {

    /*
     * Class properties
     */
    private var mapCallback: MapFragment.MapCallback? = null
    private var mapClickCallback: MapFragment.MapClickCallback? = null
    /**
     * Handler that checkMapIsReady uses to poll for the map; it is kept so onDestroyView can
     * cancel any pending polls.
     */
    private var mapIsReadyChecker: Handler? = null
    private var locationService: GpsService? = null
    /**
     * Remembered visibility of the user's location; centerMapOnUser will not move the camera while
     * this is false.
     */
    private var userLocationEnabled: Boolean = false
    private var interventionMarker: Marker? = null
    /**
     * Markers accumulate across addAttendeesMarkers calls until clearAttendeesMarkers removes
     * them.
     */
    private val attendeesMarkers: MutableList<Marker> = mutableListOf()

    /*
     * Fragment methods
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_google_maps, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending readiness poll, so the runnable cannot fire after the view is
        // destroyed.
        mapIsReadyChecker?.removeCallbacksAndMessages(null)
    }

    /*
     * MapFragment interface implementation
     */

    override fun setMapCallback(mapCallback: MapFragment.MapCallback) {
        this.mapCallback = mapCallback
    }

    override fun setMapClickCallback(mapClickCallback: MapFragment.MapClickCallback) {
        this.mapClickCallback = mapClickCallback
    }

    override fun checkMapIsReady() {
        mapIsReadyChecker = Handler(Looper.getMainLooper())
        // The first check runs immediately with a delay of 0. While getMap() is null, the runnable
        // reposts itself every DELAY_LOADING_MAP ms, so onMapReady fires once the map exists.
        mapIsReadyChecker?.postDelayed(object : Runnable {
            override fun run() {
                when {
                    getMap() != null -> mapCallback?.onMapReady()
                    else -> mapIsReadyChecker?.postDelayed(this, DELAY_LOADING_MAP)
                }
            }
        }, 0L)
    }

    override fun setGestureEnabled(enabled: Boolean) {
        getMap()?.uiSettings?.setAllGesturesEnabled(enabled)
    }

    override fun setLocationService(locationService: GpsService) {
        this.locationService = locationService
    }

    override fun setUserLocationVisibility(visible: Boolean) {
        this.userLocationEnabled = visible
        getMap()?.isMyLocationEnabled = visible
    }

    override fun drawInterventionMarker(latitude: Double, longitude: Double, isRough: Boolean, isSelected: Boolean) {
        if (getMap() == null) return
        val location = LatLng(latitude, longitude)
        // Removing the previous marker first keeps at most one intervention marker on the map.
        interventionMarker?.remove()
        interventionMarker = GoogleMapsMarkerUtil.addInterventionMarker(requireContext(), getMap()!!, location, isRough, isSelected)
    }

    override fun addAttendeesMarkers(attendees: List<AttendeeDisplayModel>) {
        if (context == null || getMap() == null) return
        // Attendees without a location are skipped, so fewer markers than attendees can be added.
        attendees.filter { it.location != null }.forEach { attendee ->
            val marker = GoogleMapsMarkerUtil.addResolverMarker(requireContext(), getMap()!!, attendee)
            attendeesMarkers.add(marker)
        }
    }

    override fun clearAttendeesMarkers() {
        if (getMap() == null) return
        attendeesMarkers.forEach { it.remove() }
        attendeesMarkers.clear()
    }

    override fun centerMapOn(latitude: Double, longitude: Double, animate: Boolean, defaultZoom: Boolean) {
        if (getMap() == null) return
        val location = LatLng(latitude, longitude)
        GoogleMapsCameraUtil.centerMapOnPoint(getMap()!!, location, animate, defaultZoom)
    }

    override fun centerMapOnUser() {
        if (getMap() == null) return
        if (locationService == null) return
        if (!locationService!!.hasLocation()) return
        // All four conditions must hold: a map, a location service, a fix from that service and a
        // visible user location. The camera then animates to the fix without resetting the zoom.
        if (!userLocationEnabled) return
        val location = LatLng(locationService!!.location!!.latitude, locationService!!.location!!.longitude)
        GoogleMapsCameraUtil.centerMapOnPoint(getMap()!!, location, true, false)
    }

    /*
     * GoogleMapsBaseFragment overrides
     */

    override fun onMapPressed() {
        mapClickCallback?.onMapPressed()
    }

    override fun onMarkerPressed(marker: Marker) {
        when {
            // A marker with no tag is treated as the intervention marker; any other tag is cast to
            // String and passed on as the attendee id.
            marker.tag == null -> mapClickCallback?.onInterventionPressed()
            else -> mapClickCallback?.onAttendeePressed(marker.tag as String)
        }
    }

    /**
     * Delay in milliseconds between checks whether the map is loaded
     */
    companion object {
        const val DELAY_LOADING_MAP = 50L
    }

}
