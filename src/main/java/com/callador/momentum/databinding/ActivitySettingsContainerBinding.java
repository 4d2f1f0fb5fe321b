/*
 * Declares the views of the settings container layout that a generated implementation fills in:
 * the nested binding of the included toolbar and the fragment container for navigation. Both are
 * passed once to the constructor after the layout has been mapped.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_settings_container layout.
 */
public abstract class ActivitySettingsContainerBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHost;

    protected ActivitySettingsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ToolbarBinding includeToolbar
            , androidx.fragment.app.FragmentContainerView navHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.navHost = navHost;
    }
}
