/*
 * Gives the map fragment typed references to its map container and three image buttons; the layout
 * declares no variables, so the binding only replaces id lookups.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of fragment_intervention_map: the map container and its buttons; nothing is bound.
 */
public abstract class FragmentInterventionMapBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton btnCenterOnMe;

    @NonNull
    public final android.widget.ImageButton btnNavigator;

    @NonNull
    public final android.widget.ImageButton btnRefresh;

    /**
     * No binding code adds children to this container.
     */
    @NonNull
    public final android.widget.FrameLayout mapContainer;

    /**
     * The views arrive in this order: center-on-me, navigator, refresh, container.
     */
    protected FragmentInterventionMapBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton btnCenterOnMe, android.widget.ImageButton btnNavigator, android.widget.ImageButton btnRefresh, android.widget.FrameLayout mapContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCenterOnMe = btnCenterOnMe;
        this.btnNavigator = btnNavigator;
        this.btnRefresh = btnRefresh;
        this.mapContainer = mapContainer;
    }

    /**
     * Returns the generated subclass; root may be null.
     */
    @NonNull
    public static FragmentInterventionMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intervention_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
