/*
 * Holds the three views of the map row that callers handle themselves: two buttons and the
 * container for the map. It declares no variables, so nothing in it is bound from data.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_intervention_detail_map: the map preview of the intervention with its map and attendees buttons.
 */
public abstract class ItemInterventionDetailMapBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAttendees;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnMap;

    @NonNull
    public final android.widget.FrameLayout mapContainer;

    /**
     * The subclass passes in the views it found by id, and these final fields are set only once,
     * here.
     */
    protected ItemInterventionDetailMapBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnAttendees, com.google.android.material.button.MaterialButton btnMap, android.widget.FrameLayout mapContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAttendees = btnAttendees;
        this.btnMap = btnMap;
        this.mapContainer = mapContainer;
    }
}
