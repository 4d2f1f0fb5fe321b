/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.graphics.common;

public final class Vec2F {
    private final float x;
    private final float y;

    public Vec2F(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
}
