/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.layers.icon;

public enum IconType {
    /** Keeps its size on screen whatever the zoom. */
    INVARIANT
}
