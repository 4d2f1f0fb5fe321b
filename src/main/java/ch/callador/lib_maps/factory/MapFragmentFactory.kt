package ch.callador.lib_maps.factory

import ch.callador.core.globals.services.gps.GpsService
import ch.callador.lib_maps.MapFragment
import ch.callador.lib_maps.enums.MapFragmentType
import ch.callador.lib_maps.google_maps.GoogleMapsFragment
import ch.callador.lib_maps.swisstopo.SwisstopoFragment

object MapFragmentFactory {

    /**
     * A new map fragment of the given type, already given the location service it shows the user
     * position from.
     */
    fun create(type: MapFragmentType, locationService: GpsService): MapFragment {
        val mapFragment: MapFragment = when (type) {
            MapFragmentType.GOOGLE_MAPS -> GoogleMapsFragment()
            MapFragmentType.SWISSTOPO -> SwisstopoFragment()
        }
        mapFragment.setLocationService(locationService)
        return mapFragment
    }
}
