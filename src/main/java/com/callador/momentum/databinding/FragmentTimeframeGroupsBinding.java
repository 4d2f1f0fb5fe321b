/*
 * Abstract base of the time-frame groups screen binding. It exposes the recycler view and swipe
 * layout to the fragment, holds the bindable TimeFrameGroupsViewModel, and inflates the layout
 * through the library so the matching generated implementation is built.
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
 * Binding of fragment_timeframe_groups: the groups a time frame can be given.
 */
public abstract class FragmentTimeframeGroupsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    /**
     * Written only by the implementation's setViewModel. getViewModel returns it as is and can
     * return null before a view model is set.
     */
    @Bindable
    protected com.callador.momentum.engagement_management.timeframe.groups.view_model.TimeFrameGroupsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; the
     * implementation passes 4.
     */
    protected FragmentTimeframeGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.engagement_management.timeframe.groups.view_model.TimeFrameGroupsViewModel viewModel);

    @Nullable
    public com.callador.momentum.engagement_management.timeframe.groups.view_model.TimeFrameGroupsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTimeframeGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal picks the binding class for this layout id and uses the default
        // DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeframe_groups, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
