/*
 * Holds the views of the groups screen that other code uses directly (the areas button, the list
 * and its refresh layout), plus the groups view model the layout binds to. inflate builds the
 * concrete binding through the data binding library; setGroupsViewModel is left to the subclass,
 * and getGroupsViewModel returns the last stored model.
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
 * Binding of fragment_groups: the groups of an engagement profile and the way to its areas.
 */
public abstract class FragmentGroupsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAreas;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    /**
     * Null until setGroupsViewModel is called; the subclass reads it on every rebind.
     */
    @Bindable
    protected com.callador.momentum.engagement_management.groups.view_model.GroupsViewModel mGroupsViewModel;

    /**
     * _localFieldCount is the number of observer slots; FragmentGroupsBindingImpl passes 4.
     */
    protected FragmentGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnAreas, androidx.recyclerview.widget.RecyclerView recyclerView, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAreas = btnAreas;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Implementations store the model and request a rebind; null is allowed and clears the bound
     * values.
     */
    public abstract void setGroupsViewModel(@Nullable com.callador.momentum.engagement_management.groups.view_model.GroupsViewModel groupsViewModel);

    @Nullable
    public com.callador.momentum.engagement_management.groups.view_model.GroupsViewModel getGroupsViewModel() {
        return mGroupsViewModel;
    }

    /**
     * With attachToRoot true the new view is added to root; adapters come from DataBindingUtil's
     * default component.
     */
    @NonNull
    public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_groups, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
