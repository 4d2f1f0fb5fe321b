/*
 * Typed handle for the geolocation permissions layout, exposing the GPS and permission-settings
 * rows and a bindable SettingsGeolocationPermissionsViewModel slot. A subclass implements
 * setViewModel and uses mViewModel during rebinding. inflate lets DataBindingUtil create that
 * subclass for the layout resource.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of the fragment_settings_geolocation_permissions layout.
 */
public abstract class FragmentSettingsGeolocationPermissionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout btnGeolocationPermissionsSettings;
    @NonNull
    public final android.widget.LinearLayout btnGpsSettings;

    /**
     * Stays null until setViewModel runs; getViewModel returns it unchanged.
     */
    @Bindable
    protected com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.SettingsGeolocationPermissionsViewModel mViewModel;

    /**
     * The subclass must pass the permission-settings row first and the GPS row second, matching
     * this parameter order.
     */
    protected FragmentSettingsGeolocationPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout btnGeolocationPermissionsSettings
            , android.widget.LinearLayout btnGpsSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGeolocationPermissionsSettings = btnGeolocationPermissionsSettings;
        this.btnGpsSettings = btnGpsSettings;
    }

    /**
     * Besides storing the model, the implementation marks the binding dirty and schedules
     * executeBindings.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.SettingsGeolocationPermissionsViewModel viewModel);

    @Nullable
    public com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.SettingsGeolocationPermissionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsGeolocationPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and the attach flag pass straight to DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_geolocation_permissions, root, attachToRoot);
    }
}
