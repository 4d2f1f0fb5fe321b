/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.coordinates;

public final class Coord {
    private final int systemIdentifier;
    private final double x;
    private final double y;
    private final double z;

    public Coord(int systemIdentifier, double x, double y, double z) {
        this.systemIdentifier = systemIdentifier;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getSystemIdentifier() { return systemIdentifier; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
}
