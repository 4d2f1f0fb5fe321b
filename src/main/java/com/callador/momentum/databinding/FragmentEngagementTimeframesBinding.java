/*
 * Holds the views of the time frames screen that other code uses directly (the add button, the
 * list and its refresh layout), plus the view model the layout binds to. inflate builds the
 * concrete binding through the data binding library. setViewModel is left to the subclass, which
 * stores the model and schedules a rebind, while getViewModel only returns the stored field.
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
 * Binding of fragment_engagement_timeframes: the time frames list and its add button.
 */
public abstract class FragmentEngagementTimeframesBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAdd;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    /**
     * Last model passed to setViewModel, null until one is set; the subclass's executeBindings
     * reads it on every rebind.
     */
    @Bindable
    protected com.callador.momentum.engagement_management.timeframe.list.view_model.TimeFramesViewModel mViewModel;

    /**
     * _localFieldCount is how many observer slots the base class reserves;
     * FragmentEngagementTimeframesBindingImpl passes 5, one per LiveData it watches. The view
     * fields are final and set only here.
     */
    protected FragmentEngagementTimeframesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnAdd, androidx.recyclerview.widget.RecyclerView recyclerView, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.engagement_management.timeframe.list.view_model.TimeFramesViewModel viewModel);

    @Nullable
    public com.callador.momentum.engagement_management.timeframe.list.view_model.TimeFramesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and may be null. Adapters are looked up on DataBindingUtil's default
     * component.
     */
    @NonNull
    public static FragmentEngagementTimeframesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_engagement_timeframes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
