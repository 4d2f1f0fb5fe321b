/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.layers.icon;

import io.openmobilemaps.mapscore.graphics.BitmapTextureHolder;
import io.openmobilemaps.mapscore.shared.graphics.common.Vec2F;
import io.openmobilemaps.mapscore.shared.map.coordinates.Coord;

/** One icon on an icon layer: an image of a size in pixels, anchored at a point of the map. */
public class IconInfoInterface {
    private final String identifier;
    private final Coord coordinate;
    private final BitmapTextureHolder texture;
    private final Vec2F iconSize;
    private final IconType type;
    private final Vec2F iconAnchor;

    IconInfoInterface(String identifier, Coord coordinate, BitmapTextureHolder texture, Vec2F iconSize, IconType type, Vec2F iconAnchor) {
        this.identifier = identifier;
        this.coordinate = coordinate;
        this.texture = texture;
        this.iconSize = iconSize;
        this.type = type;
        this.iconAnchor = iconAnchor;
    }

    public String getIdentifier() { return identifier; }
    public Coord getCoordinate() { return coordinate; }
    public BitmapTextureHolder getTexture() { return texture; }
    public Vec2F getIconSize() { return iconSize; }
    public IconType getType() { return type; }
    public Vec2F getIconAnchor() { return iconAnchor; }
}
