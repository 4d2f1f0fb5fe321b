/*
 * Shows a map view as a fragment that implements MapFragment, drawing a user marker, one
 * intervention marker and attendee markers on a single icon layer and forwarding taps to a click
 * callback. onCreate initializes OpenSwissMaps, and onCreateView binds the map view, marks the map
 * ready and attaches the base-layer tap listener. checkMapIsReady then polls on the main looper
 * until that flag is set and calls onMapReady. Marker methods create the icon layer on first use,
 * keep each marker's identifier, and later look the icon up by that identifier to remove it or to
 * classify a tap.
 */
package ch.callador.lib_maps.swisstopo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ch.admin.geo.openswissmaps.OpenSwissMaps
import ch.admin.geo.openswissmaps.view.SwisstopoMapView
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.lib_maps.MapFragment
import ch.callador.lib_maps.MapFragment.MapCallback
import ch.callador.lib_maps.MapFragment.MapClickCallback
import ch.callador.lib_maps.R
import ch.callador.lib_maps.swisstopo.utils.SwisstopoCameraUtil
import ch.callador.lib_maps.swisstopo.utils.SwisstopoMarkerUtil

import io.openmobilemaps.mapscore.shared.map.coordinates.Coord
import io.openmobilemaps.mapscore.shared.map.layers.icon.IconInfoInterface
import io.openmobilemaps.mapscore.shared.map.layers.icon.IconLayerCallbackInterface
import io.openmobilemaps.mapscore.shared.map.layers.icon.IconLayerInterface
import io.openmobilemaps.mapscore.shared.map.layers.tiled.raster.Tiled2dMapRasterLayerCallbackInterface

class SwisstopoFragment: Fragment(), MapFragment {

    private var mapView: SwisstopoMapView? = null
    /**
     * Set true in onCreateView and false in onDestroyView; checkMapIsReady polls it.
     */
    private var mapIsReady: Boolean = false
    private var mapIsReadyChecker: Handler? = null
    private var mapCallback: MapCallback? = null
    private var mapClickCallback: MapClickCallback? = null
    private var locationService: GpsService? = null
    /**
     * Only setUserLocationVisibility changes this; while false, centerMapOnUser does nothing.
     */
    private var userLocationEnabled: Boolean = true

    // Markers
    private var iconLayer: IconLayerInterface? = null

    /**
     * Identifiers of the shown markers; the icon click handler compares tapped identifiers against
     * them, and the remove methods use them to find icons.
     */
    private var interventionMarkerId: String? = null
    private var userMarkerId: String? = null
    private var attendeesMarkersIds: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OpenSwissMaps.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_swisstopo, container, false)

        mapView = view.findViewById(R.id.map)
        mapView?.registerLifecycle(lifecycle)

        // The flag is set as soon as the view is inflated and bound, not when the map has drawn
        // anything.
        mapIsReady = true

        // This must follow the mapView assignment, since the listener is attached through mapView.
        initMapListeners()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapIsReady = false
        mapIsReadyChecker?.removeCallbacksAndMessages(null)
        // The icon layer belongs to the destroyed map view; the next marker adds a new one.
        iconLayer = null
    }

    override fun setMapCallback(mapCallback: MapCallback) {
        this.mapCallback = mapCallback
    }

    override fun setMapClickCallback(mapClickCallback: MapClickCallback) {
        this.mapClickCallback = mapClickCallback
    }

    override fun checkMapIsReady() {
        // Posting with zero delay runs the first check on a later main-loop turn; while not ready
        // the runnable reposts itself every 50 ms, so if the flag turns true at 120 ms, checks run
        // at 0, 50, 100 and 150 ms and onMapReady fires at 150.
        mapIsReadyChecker = Handler(Looper.getMainLooper())
        mapIsReadyChecker?.postDelayed(object : Runnable {
            override fun run() {
                if (mapIsReady) {
                    mapCallback?.onMapReady()
                } else {
                    mapIsReadyChecker?.postDelayed(this, 50)
                }
            }

        }, 0)
    }

    override fun setGestureEnabled(enabled: Boolean) {
        mapView?.setTouchEnabled(enabled)
    }

    override fun setLocationService(locationService: GpsService) {
        this.locationService = locationService
    }

    override fun setUserLocationVisibility(visible: Boolean) {
        // Returns early when the fragment has no context, so no observer is registered.
        if (context == null) return

        userLocationEnabled = visible
        // Drops this view's earlier observer, so hiding lasts and showing again adds only one.
        locationService?.locationAsLiveData?.removeObservers(viewLifecycleOwner)

        if (visible) {
            // The observer follows the view lifecycle, so updates stop when the view is destroyed;
            // null locations are skipped.
            locationService?.locationAsLiveData?.observe(viewLifecycleOwner) { location ->
                if (location != null) {
                    addUserMarker(location.latitude, location.longitude)
                }
            }
        } else {
            removeUserMarker()
        }
    }

    private fun addUserMarker(latitude: Double, longitude: Double) {
        if (context == null) return
        initIconLayer()

        // Removing first leaves at most one user marker as each location update arrives.
        removeUserMarker()

        val marker = SwisstopoMarkerUtil.getUserIcon(requireContext(), latitude, longitude)
        userMarkerId = marker.identifier

        // initIconLayer above has set the layer, so the non-null assertion holds.
        iconLayer!!.add(marker)
    }

    private fun removeUserMarker() {
        userMarkerId?.let { userMarkerId ->
            val marker = getIconByIdentifier(userMarkerId)
            if (marker != null) {
                iconLayer?.remove(marker)
            }
        }
    }

    override fun drawInterventionMarker(latitude: Double, longitude: Double, isRough: Boolean, isSelected: Boolean) {
        if (context == null) return
        initIconLayer()

        // Only one intervention marker is kept; a redraw replaces the earlier one.
        removeInterventionMarker()

        val marker = SwisstopoMarkerUtil.getInterventionMarker(requireContext(), latitude, longitude, isRough, isSelected)
        interventionMarkerId = marker.identifier
        iconLayer!!.add(marker)
    }

    private fun removeInterventionMarker() {
        interventionMarkerId?.let {interventionMarkerId ->
            val marker = getIconByIdentifier(interventionMarkerId)
            if (marker != null) {
                iconLayer?.remove(marker)
            }
        }
    }

    override fun addAttendeesMarkers(attendees: List<AttendeeDisplayModel>) {
        if (context == null) return
        initIconLayer()

        // Attendees without a location get no marker; new markers and identifiers are appended, so
        // earlier ones stay until clearAttendeesMarkers runs.
        attendees.filter { it.location != null }.forEach { attendee ->
            val marker = SwisstopoMarkerUtil.getResolverIcon(requireContext(), attendee)
            iconLayer?.add(marker)
            attendeesMarkersIds.add(marker.identifier)
        }
    }

    override fun clearAttendeesMarkers() {
        // Identifiers whose icon is no longer on the layer are skipped, and the list is emptied
        // afterwards either way.
        attendeesMarkersIds.forEach {attendeeMarkerId ->
            val marker = getIconByIdentifier(attendeeMarkerId)
            if (marker != null) {
                iconLayer?.remove(marker)
            }
        }
        attendeesMarkersIds.clear()
    }

    private fun initIconLayer() {
        if (iconLayer == null) {
            // The layer is created only once per view and is added to the map view before its
            // click handler is set.
            iconLayer = IconLayerInterface.create()

            mapView?.addLayer(iconLayer!!.asLayerInterface())

            iconLayer?.setCallbackHandler(object : IconLayerCallbackInterface() {
                override fun onClickConfirmed(clickResults: ArrayList<IconInfoInterface>): Boolean {
                    // Only the first result of a tap is used; it is checked against the user
                    // marker, then the intervention marker, and any other identifier is treated as
                    // an attendee identifier.
                    val iconId = clickResults[0].identifier
                    if (userMarkerId != null && iconId == userMarkerId) {
                        // User marker touched
                    } else if (interventionMarkerId != null && iconId == interventionMarkerId) {
                        mapClickCallback?.onInterventionPressed()
                    } else {
                        // Attendee marker touched
                        mapClickCallback?.onAttendeePressed(iconId)
                    }
                    // Returning true reports the tap as handled, including taps on the user
                    // marker, which trigger no callback.
                    return true
                }
            })
        }
    }

    override fun centerMapOn(latitude: Double, longitude: Double, animate: Boolean, defaultZoom: Boolean) {
        mapView?.let { mapView ->
            mapView.camera?.let { camera ->
                if (defaultZoom) {
                    // With defaultZoom the fixed value 50000.0 goes to the camera utility;
                    // otherwise the overload without that value is used.
                    SwisstopoCameraUtil.centerMapOnPoint(camera, latitude, longitude, 50000.0, animate)
                } else {
                    SwisstopoCameraUtil.centerMapOnPoint(camera, latitude, longitude, animate)
                }
            }
        }
    }

    override fun centerMapOnUser() {
        // Returns silently when there is no service, no location yet, or the user location is
        // hidden; otherwise the camera always animates.
        locationService ?: return
        if (!locationService!!.hasLocation()) return
        if (!userLocationEnabled) return
        mapView?.let { mapView ->
            mapView.camera?.let { camera ->
                SwisstopoCameraUtil.centerMapOnPoint(camera, locationService!!.location!!.latitude, locationService!!.location!!.longitude, true)
            }
        }
    }

    private fun initMapListeners() {
        mapView?.baseLayer?.setCallbackHandler(object : Tiled2dMapRasterLayerCallbackInterface() {
            // Long presses are consumed without any action.
            override fun onLongPress(coord: Coord): Boolean {
                return true
            }

            override fun onClickConfirmed(coord: Coord): Boolean {
                mapClickCallback?.onMapPressed()
                return true
            }
        })
    }

    private fun getIconByIdentifier(identifier: String): IconInfoInterface? {
        return try {
            // first throws when no icon matches, which is caught below and turns into null; a
            // missing layer gives null without throwing.
            iconLayer?.getIcons()?.first { it.identifier == identifier }
        } catch (e: NoSuchElementException) {
            println(e)
            null
        }
    }
}
