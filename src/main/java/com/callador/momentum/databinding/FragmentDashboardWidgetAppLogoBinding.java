/*
 * Gives the static logo layout a binding with no views and no variables; inflate creates it
 * through the default component, and the constructor only forwards to the base class.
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
 * Binding of fragment_dashboard_widget_app_logo: a static logo.
 */
public abstract class FragmentDashboardWidgetAppLogoBinding extends ViewDataBinding {

    /**
     * Takes no views, so callers use only the root.
     */
    protected FragmentDashboardWidgetAppLogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDashboardWidgetAppLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot is passed through.
        return ViewDataBinding.<FragmentDashboardWidgetAppLogoBinding>inflateInternal(inflater, R.layout.fragment_dashboard_widget_app_logo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
