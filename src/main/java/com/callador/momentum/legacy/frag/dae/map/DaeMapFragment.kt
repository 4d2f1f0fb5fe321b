/*
 * Shows defibrillators as markers on a Google map hosted in a child SupportMapFragment. The
 * fragment reads its defibrillator argument on demand and requests the map asynchronously. Once
 * the map is ready, it adds markers tagged with their defibrillator, places the camera, and wires
 * the label tap to the router or to back navigation.
 */
package com.callador.momentum.legacy.frag.dae.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.legacy.frag.dae.DaePois
import com.callador.momentum.legacy.frag.dae.router.DaeRouter
import com.callador.momentum.legacy.model.TypePoi
import com.callador.momentum.legacy.utils.PolUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The defibrillators on a Google map. As the container's map page it shows them all and a tap on
 * a marker's label opens the detail; opened from a detail (with its defibrillator as argument) it
 * shows that one alone, and the label goes back to the detail.
 */
class DaeMapFragment : FragmentHandleToolbar(), OnMapReadyCallback {

    /**
     * Read from the arguments on each access; null when the fragment was opened as the container's
     * page.
     */
    private val selectedPoi: TypePoi?
        get() = arguments?.getSerializable(DaeRouter.ARGUMENT_DAE) as TypePoi?

    override fun getToolbarTitle(): String = selectedPoi?.name ?: getString(R.string.uiHomeDaeList_text_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dae_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored map fragment is reused rather than added twice.
        val mapFragment = childFragmentManager.findFragmentById(R.id.daeMap_container) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().add(R.id.daeMap_container, it).commit()
            }
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        // Read once so that the markers, the camera and the tap handler all agree on the mode.
        val selected = selectedPoi
        val pois = selected?.let { listOf(it) } ?: DaePois.load()
        for (poi in pois) {
            // The tag carries the defibrillator so the label tap can route to its detail; a
            // defibrillator without a location gets no snippet.
            map.addMarker(
                MarkerOptions().position(LatLng(poi.latitude, poi.longitude)).title(poi.name)
                    .snippet(poi.locations.firstOrNull()?.let { PolUtils.getFormattedAddress(it) })
            )?.tag = poi
        }
        // A selected defibrillator is shown close up at zoom 16; otherwise the whole set is shown
        // at zoom 7 around the fixed overview center.
        if (selected != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(selected.latitude, selected.longitude), SELECTED_ZOOM))
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(SWITZERLAND_CENTER, OVERVIEW_ZOOM))
        }
        // When opened from a detail, popping the back stack returns to that detail instead of
        // opening a second one.
        map.setOnInfoWindowClickListener { marker ->
            if (selected != null) findNavController().popBackStack()
            else DaeRouter(findNavController()).navigateToDetail(marker.tag as TypePoi)
        }
    }

    companion object {
        /**
         * Camera target for the overview when no defibrillator is selected.
         */
        private val SWITZERLAND_CENTER = LatLng(46.8, 8.2)
        private const val OVERVIEW_ZOOM = 7f
        private const val SELECTED_ZOOM = 16f

        /**
         * Only the back flag is set here, so a map built this way shows every defibrillator.
         */
        fun newInstance(isBackEnabled: Boolean) = DaeMapFragment().apply {
            arguments = bundleOf(ArgumentsKeys.IS_BACK_ENABLED.key to isBackEnabled)
        }
    }
}
