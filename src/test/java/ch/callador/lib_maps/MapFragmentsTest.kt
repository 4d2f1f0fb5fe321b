/*
 * Puts each map fragment from MapFragmentFactory into a plain FragmentActivity and drives it with
 * map calls and synthetic taps, recording every callback as a string in one list. The show helper
 * attaches the fragment with commitNow and then registers the ready and click callbacks. Each test
 * asserts on the whole list, so the order of events matters. The Swisstopo tests tap a map view
 * laid out at 400 by 800, either at its centre, where the map was centred on the marker position,
 * or near a corner; the Google Maps test only checks what the fragment hosts.
 */
package ch.callador.lib_maps

import android.location.Location
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ch.admin.geo.openswissmaps.view.SwisstopoMapView
import ch.callador.lib_location.service.InAppLocationService
import ch.callador.lib_maps.enums.MapFragmentType
import ch.callador.lib_maps.factory.MapFragmentFactory
import ch.callador.lib_maps.google_maps.GoogleMapsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MapFragmentsTest {

    /**
     * Recreated with each test instance, so every test starts from an empty list.
     */
    private val events = mutableListOf<String>()

    private fun show(type: MapFragmentType): Pair<FragmentActivity, MapFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mapFragment = MapFragmentFactory.create(type, InAppLocationService.instance())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, mapFragment as Fragment).commitNow()
        // Readiness reaches this callback only after checkMapIsReady: the second test never calls
        // it and records no ready event.
        mapFragment.setMapCallback(object : MapFragment.MapCallback {
            override fun onMapReady() { events.add("ready") }
        })
        mapFragment.setMapClickCallback(object : MapFragment.MapClickCallback {
            override fun onMapPressed() { events.add("map") }
            override fun onInterventionPressed() { events.add("intervention") }
            override fun onAttendeePressed(id: String) { events.add("attendee $id") }
        })
        return activity to mapFragment
    }

    @Test
    fun swisstopoMapReportsReadinessAndTapsOnMarkersAndMap() {
        val (activity, mapFragment) = show(MapFragmentType.SWISSTOPO)
        mapFragment.checkMapIsReady()
        // Runs the posted main-thread work so that ready is recorded before the marker is drawn
        // and the taps are made.
        ShadowLooper.idleMainLooper()
        mapFragment.drawInterventionMarker(46.95, 7.44, isRough = true, isSelected = false)
        mapFragment.centerMapOn(46.95, 7.44, animate = false, defaultZoom = true)

        val mapView = activity.findViewById<SwisstopoMapView>(R.id.map)
        mapView.layout(0, 0, 400, 800)
        // The centre (200, 400) of the 400 by 800 layout hits the marker drawn at the centred
        // position; (10, 10) misses it and counts as a map tap.
        tap(mapView, 200f, 400f)
        tap(mapView, 10f, 10f)

        assertEquals(listOf("ready", "intervention", "map"), events)
    }

    @Test
    fun swisstopoUserLocationStaysHiddenAndMarkersReachARecreatedView() {
        val (activity, mapFragment) = show(MapFragmentType.SWISSTOPO)
        val location = Location("fused").apply { latitude = 46.95; longitude = 7.44 }
        // The user location is shown and then hidden, each time followed by a location update from
        // the shared service; the centre tap below then records map, so no user marker at the
        // centre catches it.
        mapFragment.setUserLocationVisibility(true)
        InAppLocationService.instance().onLocationReceived(location)
        ShadowLooper.idleMainLooper()
        mapFragment.setUserLocationVisibility(false)
        InAppLocationService.instance().onLocationReceived(location)
        ShadowLooper.idleMainLooper()
        tapCentre(activity, mapFragment)

        val fragmentManager = activity.supportFragmentManager
        // Detaching and reattaching gives the fragment a new view; the marker drawn afterwards is
        // hit by the next centre tap, so drawing reaches the new view.
        fragmentManager.beginTransaction().detach(mapFragment as Fragment).commitNow()
        fragmentManager.beginTransaction().attach(mapFragment as Fragment).commitNow()
        mapFragment.drawInterventionMarker(46.95, 7.44, isRough = true, isSelected = false)
        tapCentre(activity, mapFragment)

        assertEquals(listOf("map", "intervention"), events)
    }

    private fun tapCentre(activity: FragmentActivity, mapFragment: MapFragment) {
        mapFragment.centerMapOn(46.95, 7.44, animate = false, defaultZoom = true)
        val mapView = activity.findViewById<SwisstopoMapView>(R.id.map)
        // A fixed size makes the view's centre always (200, 400).
        mapView.layout(0, 0, 400, 800)
        tap(mapView, 200f, 400f)
    }

    @Test
    fun googleMapsFragmentHostsTheMapInItsContainer() {
        val (activity, mapFragment) = show(MapFragmentType.GOOGLE_MAPS)
        assertTrue(mapFragment is GoogleMapsFragment)
        val child = (mapFragment as Fragment).childFragmentManager.findFragmentById(R.id.map)
        assertTrue(child is com.google.android.gms.maps.SupportMapFragment)
        assertTrue(activity.findViewById<android.view.View>(R.id.map) != null)
    }

    private fun tap(view: android.view.View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // A DOWN followed by an UP 10 milliseconds later at the same point makes a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
    }
}
