/*
 * Loads the bundled WMTS capabilities XML from assets and builds a WmtsCapabilitiesResource from
 * it, and an instance can be used as a no-argument lambda.
 */
package ch.admin.geo.openswissmaps.util

import android.content.Context
import io.openmobilemaps.mapscore.shared.map.layers.tiled.raster.wmts.WmtsCapabilitiesResource

/**
 * This class takes the WMTS .xml contents and provides a [WmtsCapabilitiesResource]
 */
internal class WmtsCapabilitiesLoader(val context: Context) : () -> WmtsCapabilitiesResource {
    override fun invoke(): WmtsCapabilitiesResource {
        // Reads the whole asset on every invoke, and a missing file throws an IOException out of
        // this call.
        val string = context.assets.open("wmts/WMTSCapabilities_2056.xml")
            .bufferedReader()
            .use {
                it.readText()
            }
        return WmtsCapabilitiesResource.create(string)
    }
}
