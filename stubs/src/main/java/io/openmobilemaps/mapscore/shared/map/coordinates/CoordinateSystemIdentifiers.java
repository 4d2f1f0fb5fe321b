/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.coordinates;

public final class CoordinateSystemIdentifiers {
    private CoordinateSystemIdentifiers() { }

    /** WGS 84 longitude / latitude in degrees. */
    public static int EPSG4326() { return 4326; }
}
