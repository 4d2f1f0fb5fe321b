/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.layers.icon;

import io.openmobilemaps.mapscore.shared.map.LayerInterface;
import io.openmobilemaps.mapscore.shared.map.coordinates.Coord;
import java.util.ArrayList;

/** A layer of icons; a tap within an icon's box reaches the callback with the icons hit. */
public class IconLayerInterface implements LayerInterface {
    private final ArrayList<IconInfoInterface> icons = new ArrayList<>();
    private IconLayerCallbackInterface handler;

    public static IconLayerInterface create() {
        return new IconLayerInterface();
    }

    public void add(IconInfoInterface icon) { icons.add(icon); }

    public void remove(IconInfoInterface icon) { icons.remove(icon); }

    public ArrayList<IconInfoInterface> getIcons() { return new ArrayList<>(icons); }

    public void setCallbackHandler(IconLayerCallbackInterface handler) { this.handler = handler; }

    public LayerInterface asLayerInterface() { return this; }

    @Override
    public boolean onClickConfirmed(Coord coord, double metersPerPixel) {
        ArrayList<IconInfoInterface> hits = new ArrayList<>();
        double metersPerDegree = 111320.0;
        double cosLatitude = Math.cos(Math.toRadians(coord.getY()));
        for (int i = icons.size() - 1; i >= 0; i--) {
            IconInfoInterface icon = icons.get(i);
            // pixels from the icon's anchor to the tap, x to the right and y downwards
            double dx = (coord.getX() - icon.getCoordinate().getX()) * metersPerDegree * cosLatitude / metersPerPixel;
            double dy = (icon.getCoordinate().getY() - coord.getY()) * metersPerDegree / metersPerPixel;
            double left = -icon.getIconAnchor().getX() * icon.getIconSize().getX();
            double top = -icon.getIconAnchor().getY() * icon.getIconSize().getY();
            if (dx >= left && dx <= left + icon.getIconSize().getX() && dy >= top && dy <= top + icon.getIconSize().getY()) {
                hits.add(icon);
            }
        }
        return !hits.isEmpty() && handler != null && handler.onClickConfirmed(hits);
    }
}
