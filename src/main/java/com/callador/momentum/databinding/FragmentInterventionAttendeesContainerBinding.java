/*
 * Declares the binding type for the fragment_intervention_attendees_container layout. It holds
 * final references to a background view, five FrameLayout containers and a refresh layout, plus a
 * bindable AttendeesContainerViewModel. The static inflate and bind methods all route to
 * ViewDataBinding.inflateInternal or bind with that layout id, passing DataBindingUtil's default
 * component when no component is given. Concrete subclasses supply setViewModel and so decide how
 * a new view model reaches the views.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;
import com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint;
import com.callador.momentum.intervention.attendees.container_view.view_model.AttendeesContainerViewModel;

public abstract class FragmentInterventionAttendeesContainerBinding extends ViewDataBinding {
    public final View backgroundDetail;

    public final FrameLayout containerAttendeeDetail;

    public final FrameLayout containerAttendees;

    public final FrameLayout containerInterventionDetail;

    public final FrameLayout containerMap;

    public final FrameLayout containerUserStatus;

    public final SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    @Bindable
    protected AttendeesContainerViewModel mViewModel;

    protected FragmentInterventionAttendeesContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View backgroundDetail, FrameLayout containerAttendeeDetail,
        FrameLayout containerAttendees, FrameLayout containerInterventionDetail,
        FrameLayout containerMap, FrameLayout containerUserStatus,
        SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout) {
        // _localFieldCount tells the base class how many observed fields the concrete binding
        // uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundDetail = backgroundDetail;
        this.containerAttendeeDetail = containerAttendeeDetail;
        this.containerAttendees = containerAttendees;
        this.containerInterventionDetail = containerInterventionDetail;
        this.containerMap = containerMap;
        this.containerUserStatus = containerUserStatus;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable AttendeesContainerViewModel viewModel);

    @Nullable
    public AttendeesContainerViewModel getViewModel() {
        // Returns null when no view model has been assigned.
        return mViewModel;
    }

    @NonNull
    public static FragmentInterventionAttendeesContainerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the component overload with the default component, so a component
        // installed through DataBindingUtil.setDefaultComponent applies here as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInterventionAttendeesContainerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentInterventionAttendeesContainerBinding>inflateInternal(inflater, R.layout.fragment_intervention_attendees_container, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInterventionAttendeesContainerBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInterventionAttendeesContainerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so no layout parameters from a
        // parent are applied to the root view.
        return ViewDataBinding.<FragmentInterventionAttendeesContainerBinding>inflateInternal(inflater, R.layout.fragment_intervention_attendees_container, null, false, component);
    }

    public static FragmentInterventionAttendeesContainerBinding bind(@NonNull View view) {
        // Binds an existing view tree rather than inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInterventionAttendeesContainerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id passed here tells the base bind which layout the given view must come
        // from.
        return (FragmentInterventionAttendeesContainerBinding)bind(component, view, R.layout.fragment_intervention_attendees_container);
    }
}
