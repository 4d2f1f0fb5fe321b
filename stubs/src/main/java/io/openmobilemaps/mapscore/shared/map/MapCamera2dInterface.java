/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map;

import io.openmobilemaps.mapscore.shared.map.coordinates.Coord;

/** The camera of a map view: a centre in WGS 84 and a zoom given as a map scale (1 : zoom). */
public class MapCamera2dInterface {
    private Coord centerPosition;
    private double zoom;

    public MapCamera2dInterface(Coord centerPosition, double zoom) {
        this.centerPosition = centerPosition;
        this.zoom = zoom;
    }

    public void moveToCenterPosition(Coord centerPosition, boolean animated) {
        this.centerPosition = centerPosition;
    }

    public void moveToCenterPositionZoom(Coord centerPosition, double zoom, boolean animated) {
        this.centerPosition = centerPosition;
        this.zoom = zoom;
    }

    public Coord getCenterPosition() { return centerPosition; }
    public double getZoom() { return zoom; }
}
