/*
 * Turns the WMTS capabilities XML shipped in the app assets into a WmtsCapabilitiesResource each
 * time the instance is called as a function.
 */
package ch.admin.geo.openswissmaps.view

import android.content.Context
import io.openmobilemaps.mapscore.shared.map.layers.tiled.raster.wmts.WmtsCapabilitiesResource

/**
 * Reads the bundled WMTS capabilities .xml and provides a [WmtsCapabilitiesResource]
 */
internal class WmtsCapabilitiesLoader(val context: Context) : () -> WmtsCapabilitiesResource {
    override fun invoke(): WmtsCapabilitiesResource {
        val string = context.assets.open("wmts/WMTSCapabilities_2056.xml")
            .bufferedReader()
            .use {
                // The use block closes the reader even if readText throws.
                it.readText()
            }
        return WmtsCapabilitiesResource.create(string)
    }
}
