/*
 * Stateless helpers that move a GoogleMap camera to one point or fit several points, either
 * animated or instantly. For one point, the current tilt and bearing are kept, and the zoom is
 * kept unless defaultZoom asks for the fixed level. For several points, the camera fits a bounding
 * box with a fixed padding. Camera exceptions are caught and printed rather than passed to the
 * caller, for example when bounds are applied before the map view has been laid out.
 */
package ch.callador.lib_maps.google_maps.utils

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object GoogleMapsCameraUtil {

    /**
     * Pixels left between the fitted bounds and the map edges.
     */
    private const val MAP_PADDING = 100
    private const val ZOOM_LEVEL = 15f


    // ----------------------------------
    // Map Animations
    // ----------------------------------

    fun centerMapOnPoint(map: GoogleMap, latLng: LatLng, animated: Boolean, defaultZoom: Boolean) {
        // Starts from the current zoom, tilt and bearing so that only the target changes.
        val cameraPositionBuilder = CameraPosition.Builder()
            .target(latLng)
            .zoom(map.cameraPosition.zoom)
            .tilt(map.cameraPosition.tilt)
            .bearing(map.cameraPosition.bearing)
        // Overrides the copied zoom with 15 when requested.
        if (defaultZoom) cameraPositionBuilder.zoom(ZOOM_LEVEL)
        try {
            if (animated) map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()))
            else map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun centerMapOnPoints(
        map: GoogleMap,
        points: List<LatLng>,
        animated: Boolean,
        defaultZoom: Boolean
    ) {
        // An empty list leaves the camera untouched. A single point is delegated so that
        // defaultZoom still applies. With two or more points, defaultZoom is ignored because the
        // zoom follows from the bounds.
        when (points.size) {
            0 -> {
            }
            1 -> centerMapOnPoint(map, points[0], animated, defaultZoom)
            else -> {
                val bounds = LatLngBounds.Builder()
                // The bounds grow to the smallest box that contains every point.
                points.forEach { bounds.include(it) }
                try {
                    if (animated) map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds.build(),
                            MAP_PADDING
                        )
                    )
                    else map.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds.build(),
                            MAP_PADDING
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
