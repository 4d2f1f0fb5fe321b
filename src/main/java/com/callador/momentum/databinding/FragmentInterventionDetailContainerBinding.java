/*
 * Exposes the detail container's views and two variables, the container view model and the
 * change-status view model, to the hosting fragment. The subclass implements the setters and
 * passes both variables down to the included user-status binding, which is the only data-bound
 * part of this layout. Callers inflate through inflate, and setting a variable or a lifecycle
 * owner on this binding reaches the included binding as well.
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
 * Binding of fragment_intervention_detail_container: the intervention detail: status header, user status, tabs and pages.
 */
public abstract class FragmentInterventionDetailContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout containerUserStatus;

    /**
     * Binding of the included user-status layout; this binding sets its variables on every pass,
     * so values set on it directly are overwritten by the next rebind.
     */
    @NonNull
    public final LayoutInterventionUserStatusBinding includeUserStatus;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * No binding code here sets its adapter; the fragment gets it through this field.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Forwarded unchanged to includeUserStatus; no view of this layout reads it directly.
     */
    @Bindable
    protected com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel mViewModel;

    /**
     * Also forwarded to includeUserStatus on each pass; null is passed on like any other value.
     */
    @Bindable
    protected com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel mChangeStatusViewModel;

    /**
     * The subclass passes 0 for _localFieldCount because this layout registers no LiveData of its
     * own.
     */
    protected FragmentInterventionDetailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout containerUserStatus, LayoutInterventionUserStatusBinding includeUserStatus, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerUserStatus = containerUserStatus;
        this.includeUserStatus = includeUserStatus;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setChangeStatusViewModel(@Nullable com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel changeStatusViewModel);

    @Nullable
    public com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel getChangeStatusViewModel() {
        return mChangeStatusViewModel;
    }

    /**
     * Returns the generated subclass for fragment_intervention_detail_container; root may be null.
     */
    @NonNull
    public static FragmentInterventionDetailContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intervention_detail_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
