/*
 * Declares the typed views and the bindable AreasViewModel of the areas layout; the subclass
 * supplies setViewModel, which also schedules the rebind. The view model is held in mViewModel,
 * which getViewModel returns as is, and inflate builds the instance through the default binding
 * component. The recycler and refresh views are exposed for direct setup, while the messages are
 * bound only in the subclass.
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
 * Binding of fragment_areas: the areas of an engagement profile.
 */
public abstract class FragmentAreasBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    /**
     * Written only by the subclass's setViewModel; it may be null, in which case the subclass
     * observes no LiveData.
     */
    @Bindable
    protected com.callador.momentum.engagement_management.areas.view_model.AreasViewModel mViewModel;

    protected FragmentAreasBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.engagement_management.areas.view_model.AreasViewModel viewModel);

    @Nullable
    public com.callador.momentum.engagement_management.areas.view_model.AreasViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAreasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot is passed through unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_areas, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
