/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.layers.icon;

import io.openmobilemaps.mapscore.graphics.BitmapTextureHolder;
import io.openmobilemaps.mapscore.shared.graphics.common.Vec2F;
import io.openmobilemaps.mapscore.shared.map.coordinates.Coord;

public final class IconFactory {
    private IconFactory() { }

    public static IconInfoInterface createIconWithAnchor(String identifier, Coord coordinate, BitmapTextureHolder texture,
                                                         Vec2F iconSize, IconType scaleType, Vec2F iconAnchor) {
        return new IconInfoInterface(identifier, coordinate, texture, iconSize, scaleType, iconAnchor);
    }
}
