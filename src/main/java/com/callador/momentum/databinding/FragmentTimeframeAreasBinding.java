/*
 * Declares the binding for the timeframe areas layout: it holds that layout's RecyclerView and
 * tinted swipe-refresh view plus the bindable view model. The static inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, and a
 * subclass supplies setViewModel.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

public abstract class FragmentTimeframeAreasBinding extends ViewDataBinding {

    /**
     * Both views are set once in the constructor and exposed as final fields.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;
    @Bindable
    protected com.callador.momentum.engagement_management.timeframe.areas.view_model.TimeFrameAreasViewModel mViewModel;

    /**
     * _localFieldCount goes to the superclass, which sizes its observed fields with it.
     */
    protected FragmentTimeframeAreasBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * With attachToRoot true the new view is added to root; otherwise root only guides its layout
     * parameters.
     */
    public static FragmentTimeframeAreasBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTimeframeAreasBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeframe_areas, root, attachToRoot, component);
    }

    public static FragmentTimeframeAreasBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and attachToRoot false, so the layout is inflated on its own.
     */
    @Deprecated
    public static FragmentTimeframeAreasBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTimeframeAreasBinding>inflateInternal(inflater, R.layout.fragment_timeframe_areas, null, false, component);
    }

    public static FragmentTimeframeAreasBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to an existing view; the cast assumes the view was inflated from
     * fragment_timeframe_areas.
     */
    @Deprecated
    public static FragmentTimeframeAreasBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTimeframeAreasBinding) bind(component, view, R.layout.fragment_timeframe_areas);
    }

    /**
     * Left to the concrete subclass, which holds the binding logic.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.engagement_management.timeframe.areas.view_model.TimeFrameAreasViewModel viewModel);

    /**
     * Returns the last model set, or null before any was set.
     */
    @Nullable
    public com.callador.momentum.engagement_management.timeframe.areas.view_model.TimeFrameAreasViewModel getViewModel() {
        return mViewModel;
    }
}
