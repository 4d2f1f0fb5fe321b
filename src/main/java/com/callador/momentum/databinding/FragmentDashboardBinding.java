/*
 * Exposes the widget container of the dashboard layout and holds a bindable DashboardViewModel.
 * The subclass's setViewModel stores the model and schedules a rebind; getViewModel returns it
 * unchanged, and it is null until set. inflate creates the binding through the default component,
 * passing root and attachToRoot through.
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
 * Binding of fragment_dashboard: the container the widget fragments are added to.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor from the inflated tree.
     */
    @NonNull
    public final android.widget.LinearLayout widgetsContainer;

    /**
     * Written by setViewModel in the subclass, which also notifies the viewModel property.
     */
    @Bindable
    protected com.callador.momentum.dashboard.view_model.DashboardViewModel mViewModel;

    protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout widgetsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetsContainer = widgetsContainer;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.dashboard.view_model.DashboardViewModel viewModel);

    @Nullable
    public com.callador.momentum.dashboard.view_model.DashboardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
