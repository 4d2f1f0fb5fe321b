/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.layers.icon;

import java.util.ArrayList;

public abstract class IconLayerCallbackInterface {
    /** The icons under a confirmed tap, topmost first; returns whether the tap was used. */
    public abstract boolean onClickConfirmed(ArrayList<IconInfoInterface> clickResults);
}
