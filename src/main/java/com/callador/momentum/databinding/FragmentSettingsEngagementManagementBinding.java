/*
 * Declares the engagement-management screen's handles: the map and refresh-location buttons, the
 * status switch, and a slot for its view model. After setViewModel the subclass observes four of
 * the view model's LiveData values and drives the switch, the root and a last-sent time label; the
 * two buttons get no bound values. inflate returns that subclass through DataBindingUtil.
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
 * Binding of the fragment_settings_engagement_management layout.
 */
public abstract class FragmentSettingsEngagementManagementBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnMap;
    @NonNull
    public final android.widget.Button btnRefreshLocation;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchStatus;

    /**
     * Null until setViewModel; while null, the subclass binds as if every observed value were
     * absent.
     */
    @Bindable
    protected com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.SettingsEngagementManagementViewModel mViewModel;

    protected FragmentSettingsEngagementManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnMap
            , android.widget.Button btnRefreshLocation
            , androidx.appcompat.widget.SwitchCompat switchStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMap = btnMap;
        this.btnRefreshLocation = btnRefreshLocation;
        this.switchStatus = switchStatus;
    }

    /**
     * A new view model moves all four observation slots to that instance's LiveData on the next
     * bind.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.SettingsEngagementManagementViewModel viewModel);

    @Nullable
    public com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.SettingsEngagementManagementViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsEngagementManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_engagement_management, root, attachToRoot);
    }
}
