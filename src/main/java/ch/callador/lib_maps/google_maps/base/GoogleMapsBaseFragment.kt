/*
 * Hosts a SupportMapFragment in this fragment's child fragment manager at R.id.map, asks it for
 * the GoogleMap asynchronously, and keeps the result in map. When the map arrives, onMapReady sets
 * terrain display and hides the my-location button. It then forwards map taps and marker taps to
 * the two abstract hooks that subclasses implement. map is null until that callback runs and again
 * after onDestroyView, so subclass code must handle a null map.
 */
package ch.callador.lib_maps.google_maps.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ch.callador.lib_maps.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker

abstract class GoogleMapsBaseFragment : Fragment(),
    OnMapReadyCallback {

    // Map
    @JvmField
    protected var map: GoogleMap? = null

    /**
     * Returns null before onMapReady has run and after the view is destroyed.
     */
    protected fun getMap(): GoogleMap? = map


    // ----------------------------------
    // Fragment methods
    // ----------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a restored view re-registers for the map callback.
        createMapFragmentIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the map is not used after its view is gone; the next
        // onViewCreated obtains it again.
        map = null
    }


    // ----------------------------------
    // Setup methods
    // ----------------------------------

    private fun createMapFragmentIfNeeded() {
        val fm = childFragmentManager
        // Reusing a fragment already restored by the child manager avoids adding a second map into
        // the same container.
        var fragment: SupportMapFragment? = fm.findFragmentById(R.id.map) as SupportMapFragment?
        // If the map fragment doesn't exist, create and add it to the fragment manager
        if (fragment == null) {
            fragment = createMapFragment()
            fm.beginTransaction()
                .add(R.id.map, fragment)
                .commit()
        }

        // Called for both new and reused fragments, because onMapReady is what sets map.
        fragment.getMapAsync(this)
    }

    private fun createMapFragment(): SupportMapFragment {
        return SupportMapFragment.newInstance()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
        map!!.uiSettings.isMyLocationButtonEnabled = false
        disableMarkersClick()
        initMapListeners()
    }


    // ----------------------------------
    // Listeners
    // ----------------------------------

    private fun initMapListeners() {
        map!!.setOnMapClickListener { onMapPressed() }
        map!!.setOnMarkerClickListener {
            onMarkerPressed(it)
            // Returning true consumes the tap, so the map's default behaviour of moving the camera
            // to the marker and opening its info window does not happen.
            return@setOnMarkerClickListener true
        }
    }

    private fun disableMarkersClick() {
        map!!.setOnMarkerClickListener {
            return@setOnMarkerClickListener true
        }
    }


    // ----------------------------------
    // Map Events
    // ----------------------------------

    protected abstract fun onMapPressed()

    protected abstract fun onMarkerPressed(marker: Marker)
}
