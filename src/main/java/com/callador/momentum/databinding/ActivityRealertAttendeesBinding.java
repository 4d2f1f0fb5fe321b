/*
 * Declares the views of the realert attendees screen and its RealertAttendeesViewModel variable;
 * ActivityRealertAttendeesBindingImpl fills the views and binds six of the model's LiveData
 * values. Only the select-all box, the submit button and two message views held in the Impl are
 * bound; the other views are exposed for callers to configure. getViewModel returns null until
 * setViewModel has run.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_realert_attendees: toolbar, attendees to realert with select-all, and the submit button.
 */
public abstract class ActivityRealertAttendeesBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout blockingLayout;

    /**
     * Only its enabled state is bound, from submitEnabled.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnRealertAttendees;

    /**
     * Its checked state comes from selectAllStatus; the binding registers no listener, so taps are
     * not written back to the model.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBoxSelectAll;

    @NonNull
    public final android.widget.FrameLayout containerUserStatus;

    /**
     * The binding's pass does not touch this view, nor swipeRefreshLayout or containerUserStatus.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewAttendees;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    /**
     * The nested toolbar binding, executed after this layout's values are set.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    /**
     * While this is null, the Impl binds as if every LiveData were null, leaving the box unchecked
     * and submit disabled.
     */
    @Bindable
    protected com.callador.momentum.intervention.attendees.realert.view_model.RealertAttendeesViewModel mViewModel;

    protected ActivityRealertAttendeesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout blockingLayout, com.google.android.material.button.MaterialButton btnRealertAttendees, com.google.android.material.checkbox.MaterialCheckBox checkBoxSelectAll, android.widget.FrameLayout containerUserStatus, androidx.recyclerview.widget.RecyclerView recyclerViewAttendees, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout, ToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockingLayout = blockingLayout;
        this.btnRealertAttendees = btnRealertAttendees;
        this.checkBoxSelectAll = checkBoxSelectAll;
        this.containerUserStatus = containerUserStatus;
        this.recyclerViewAttendees = recyclerViewAttendees;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.attendees.realert.view_model.RealertAttendeesViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.attendees.realert.view_model.RealertAttendeesViewModel getViewModel() {
        return mViewModel;
    }

}
