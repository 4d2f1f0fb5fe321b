/*
 * Declares the binding for the national cantons dashboard widget layout. The grid view found by
 * its id is exposed as a public final field. The widget item is held as the bindable variable,
 * which a subclass must push into the views through setWidget. The static inflate method builds
 * the view tree and its typed binding in one call.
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
 * Binding of fragment_dashboard_widget_national_cantons: the widget title and icon, and the cantons grid.
 */
public abstract class FragmentDashboardWidgetNationalCantonsBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass maps to the grid's id.
     */
    @NonNull
    public final android.widget.GridView cantonsGridView;

    /**
     * Holds the last value given to setWidget and is null until then; getWidget returns it, and
     * the subclass reads it when it rebinds.
     */
    @Bindable
    protected com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem mWidget;

    protected FragmentDashboardWidgetNationalCantonsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.GridView cantonsGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cantonsGridView = cantonsGridView;
    }

    public abstract void setWidget(@Nullable com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem widget);

    @Nullable
    public com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem getWidget() {
        return mWidget;
    }

    @NonNull
    public static FragmentDashboardWidgetNationalCantonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so adapters registered for the whole app apply to
        // this layout as well.
        return ViewDataBinding.<FragmentDashboardWidgetNationalCantonsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_widget_national_cantons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
