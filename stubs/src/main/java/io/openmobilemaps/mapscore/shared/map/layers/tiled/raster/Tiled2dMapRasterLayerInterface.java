/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.layers.tiled.raster;

import io.openmobilemaps.mapscore.shared.map.LayerInterface;
import io.openmobilemaps.mapscore.shared.map.coordinates.Coord;
import io.openmobilemaps.mapscore.shared.map.layers.tiled.raster.wmts.WmtsCapabilitiesResource;

/** The base map layer (raster tiles of one WMTS layer); it takes the taps that no layer above used. */
public class Tiled2dMapRasterLayerInterface implements LayerInterface {
    private final WmtsCapabilitiesResource capabilities;
    private Tiled2dMapRasterLayerCallbackInterface handler;

    public Tiled2dMapRasterLayerInterface(WmtsCapabilitiesResource capabilities) {
        this.capabilities = capabilities;
    }

    public WmtsCapabilitiesResource getCapabilities() { return capabilities; }

    public void setCallbackHandler(Tiled2dMapRasterLayerCallbackInterface handler) { this.handler = handler; }

    @Override
    public boolean onClickConfirmed(Coord coord, double metersPerPixel) {
        return handler != null && handler.onClickConfirmed(coord);
    }

    public boolean onLongPress(Coord coord) {
        return handler != null && handler.onLongPress(coord);
    }
}
