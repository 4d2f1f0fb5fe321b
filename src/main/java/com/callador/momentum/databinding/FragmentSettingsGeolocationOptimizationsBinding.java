/*
 * Typed handle for the geolocation optimizations layout: three LinearLayout rows made public, and
 * a bindable SettingsOptimizationsViewModel slot. A subclass implements setViewModel and reads
 * mViewModel when it rebinds. inflate goes through DataBindingUtil, so the implementation class
 * registered for the layout is created.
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
 * Binding of the fragment_settings_geolocation_optimizations layout.
 */
public abstract class FragmentSettingsGeolocationOptimizationsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout btnAutoStart;
    @NonNull
    public final android.widget.LinearLayout btnBatteryOptimization;
    @NonNull
    public final android.widget.LinearLayout btnDataBackgroundRestriction;

    /**
     * Nullable; only the subclass's setViewModel assigns it, and getViewModel returns it as is.
     */
    @Bindable
    protected com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.SettingsOptimizationsViewModel mViewModel;

    /**
     * Argument order matters: the subclass passes the rows from its bindings array in exactly this
     * sequence.
     */
    protected FragmentSettingsGeolocationOptimizationsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout btnAutoStart
            , android.widget.LinearLayout btnBatteryOptimization
            , android.widget.LinearLayout btnDataBackgroundRestriction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAutoStart = btnAutoStart;
        this.btnBatteryOptimization = btnBatteryOptimization;
        this.btnDataBackgroundRestriction = btnDataBackgroundRestriction;
    }

    /**
     * The implementation stores the model, marks itself dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.SettingsOptimizationsViewModel viewModel);

    @Nullable
    public com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.SettingsOptimizationsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsGeolocationOptimizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root joins root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_geolocation_optimizations, root, attachToRoot);
    }
}
