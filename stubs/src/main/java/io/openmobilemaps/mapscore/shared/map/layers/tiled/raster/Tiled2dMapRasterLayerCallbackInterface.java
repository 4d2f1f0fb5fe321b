/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.layers.tiled.raster;

import io.openmobilemaps.mapscore.shared.map.coordinates.Coord;

public abstract class Tiled2dMapRasterLayerCallbackInterface {
    public abstract boolean onClickConfirmed(Coord coord);

    public abstract boolean onLongPress(Coord coord);
}
