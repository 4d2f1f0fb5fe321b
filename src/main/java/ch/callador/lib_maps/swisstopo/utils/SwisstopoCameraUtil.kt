package ch.callador.lib_maps.swisstopo.utils

import io.openmobilemaps.mapscore.shared.map.MapCamera2dInterface
import io.openmobilemaps.mapscore.shared.map.coordinates.Coord
import io.openmobilemaps.mapscore.shared.map.coordinates.CoordinateSystemIdentifiers

object SwisstopoCameraUtil {

    /**
     * Centers map on a specific [latitude] and [longitude]
     */
    fun centerMapOnPoint(camera: MapCamera2dInterface, latitude: Double, longitude: Double, animate: Boolean) {
        // Coord takes x before y, so longitude goes first; EPSG4326 means WGS84 degrees, and the
        // height is fixed at 0.
        val coordinate = Coord(CoordinateSystemIdentifiers.EPSG4326(), longitude, latitude, 0.0)
        camera.moveToCenterPosition(coordinate, animate)
    }

    /**
     * Centers map on a specific [latitude] and [longitude], with a certain [zoom] level
     */
    fun centerMapOnPoint(camera: MapCamera2dInterface, latitude: Double, longitude: Double, zoom: Double, animate: Boolean) {
        // Same longitude-first order as above; [zoom] is passed to the camera unchanged.
        val coordinate = Coord(CoordinateSystemIdentifiers.EPSG4326(), longitude, latitude, 0.0)
        camera.moveToCenterPositionZoom(coordinate, zoom, animate)
    }
}
