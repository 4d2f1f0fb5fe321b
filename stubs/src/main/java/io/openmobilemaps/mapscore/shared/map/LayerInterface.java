/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map;

/** A layer of the map view; the view hands a tap to each of its layers, topmost first. */
public interface LayerInterface {
    /** @return whether the layer used the tap at the given map coordinate (WGS 84). */
    boolean onClickConfirmed(io.openmobilemaps.mapscore.shared.map.coordinates.Coord coord, double metersPerPixel);
}
