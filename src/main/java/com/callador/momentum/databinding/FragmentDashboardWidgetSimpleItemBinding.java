/*
 * Declares the binding for a simple dashboard widget layout. The LinearLayout found by its id is
 * exposed as button, and a DashboardWidgetSimpleItem is the bindable variable that a subclass
 * pushes into the views through setWidget. inflate builds the view tree and returns the matching
 * binding.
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
 * Binding of fragment_dashboard_widget_simple_item: a tappable widget showing an icon and a title.
 */
public abstract class FragmentDashboardWidgetSimpleItemBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view mapped to the button id.
     */
    @NonNull
    public final android.widget.LinearLayout button;

    /**
     * Holds the last item given to setWidget and is null before that.
     */
    @Bindable
    protected com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem mWidget;

    protected FragmentDashboardWidgetSimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setWidget(@Nullable com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem widget);

    @Nullable
    public com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem getWidget() {
        return mWidget;
    }

    @NonNull
    public static FragmentDashboardWidgetSimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDashboardWidgetSimpleItemBinding>inflateInternal(inflater, R.layout.fragment_dashboard_widget_simple_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
