/*
 * Declares the typed handle for the geolocation error-banner layout: two public buttons plus a
 * bindable view-model slot that a concrete subclass fills through setViewModel. Callers get an
 * instance from inflate, which lets DataBindingUtil create the implementation for the layout
 * resource. They then hand it a view model, which the subclass reads from mViewModel when it
 * rebinds.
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
 * Binding of the fragment_settings_geolocation_banner_error layout.
 */
public abstract class FragmentSettingsGeolocationBannerErrorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnChangeSettings;
    @NonNull
    public final android.widget.Button btnCollapse;

    /**
     * Held here so getViewModel works for any subclass; only setViewModel writes it, and null is
     * allowed.
     */
    @Bindable
    protected com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.SettingsGeolocationBannerErrorViewModel mViewModel;

    protected FragmentSettingsGeolocationBannerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnChangeSettings
            , android.widget.Button btnCollapse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeSettings = btnChangeSettings;
        this.btnCollapse = btnCollapse;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.SettingsGeolocationBannerErrorViewModel viewModel);

    @Nullable
    public com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.SettingsGeolocationBannerErrorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsGeolocationBannerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned object is whatever DataBindingUtil creates for this layout id; with
        // attachToRoot true the inflated root is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_geolocation_banner_error, root, attachToRoot);
    }
}
