/*
 * Builds the map fragment the app shows, picking its provider from the configured map type and
 * passing the GPS service to the library factory of the same name, which is called by its full
 * package to avoid the clash.
 */
package com.callador.momentum.generic.maps

import ch.callador.core.configuration.enums.MapType
import ch.callador.core.configuration.use_case.map.ConfigurationMapTypeUseCase
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.lib_maps.MapFragment
import ch.callador.lib_maps.enums.MapFragmentType

class MapFragmentFactory(
    private val configurationMapTypeUseCase: ConfigurationMapTypeUseCase,
    private val locationService: GpsService
) {

    fun create(): MapFragment = ch.callador.lib_maps.factory.MapFragmentFactory.create(getMapType(), locationService)

    private fun getMapType(): MapFragmentType = when (configurationMapTypeUseCase.getMapType()) {
        MapType.SWISSTOPO -> MapFragmentType.SWISSTOPO
        MapType.GOOGLE_MAPS -> MapFragmentType.GOOGLE_MAPS
        // An UNKNOWN configuration falls back to Google Maps, so an unset map type still yields a
        // provider.
        MapType.UNKNOWN -> MapFragmentType.GOOGLE_MAPS
    }

}
