/*
 * Typed handle for the geolocation settings screen, exposing three FrameLayout containers and no
 * data variables. Nothing in this class writes to the containers, so whatever fills them works
 * through these public fields after inflate.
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
 * Binding of the fragment_settings_geolocation layout.
 */
public abstract class FragmentSettingsGeolocationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout containerEngagementManagementSettings;
    @NonNull
    public final android.widget.FrameLayout containerLocationPermissions;
    @NonNull
    public final android.widget.FrameLayout containerOptimizations;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass supplies 0 because it
     * observes no LiveData.
     */
    protected FragmentSettingsGeolocationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout containerEngagementManagementSettings
            , android.widget.FrameLayout containerLocationPermissions
            , android.widget.FrameLayout containerOptimizations) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerEngagementManagementSettings = containerEngagementManagementSettings;
        this.containerLocationPermissions = containerLocationPermissions;
        this.containerOptimizations = containerOptimizations;
    }

    @NonNull
    public static FragmentSettingsGeolocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets DataBindingUtil choose the implementation bound to this layout resource.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_geolocation, root, attachToRoot);
    }
}
