/*
 * Declares the typed view references and the two bindable variables of the attendees list layout,
 * plus a static inflate entry point. The view fields are filled once by the constructor and never
 * reassigned. The two setters are abstract, so a concrete subclass decides how a new value is
 * stored and turned into view updates. The getters only return the last stored value.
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
 * Binding of fragment_intervention_attendees: one tab of attendees with the select-all box and the bulk actions.
 */
public abstract class FragmentInterventionAttendeesBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton btnMoreAttendeesActions;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBoxSelectAll;

    @NonNull
    public final android.widget.LinearLayout layoutAttendeesActions;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewActions;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewAttendees;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    /**
     * Last value given to setActionsOnAttendeesEnabled; it is null until set, and
     * getActionsOnAttendeesEnabled returns it as is, null included.
     */
    @Bindable
    protected Boolean mActionsOnAttendeesEnabled;

    /**
     * Last view model given to setViewModel; it is null until set, and the setter accepts null.
     */
    @Bindable
    protected com.callador.momentum.intervention.attendees.list.attendees.view_model.AttendeesViewModel mViewModel;

    /**
     * Takes the already located views in a fixed parameter order; _localFieldCount is passed on to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected FragmentInterventionAttendeesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton btnMoreAttendeesActions, com.google.android.material.checkbox.MaterialCheckBox checkBoxSelectAll, android.widget.LinearLayout layoutAttendeesActions, androidx.recyclerview.widget.RecyclerView recyclerViewActions, androidx.recyclerview.widget.RecyclerView recyclerViewAttendees, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMoreAttendeesActions = btnMoreAttendeesActions;
        this.checkBoxSelectAll = checkBoxSelectAll;
        this.layoutAttendeesActions = layoutAttendeesActions;
        this.recyclerViewActions = recyclerViewActions;
        this.recyclerViewAttendees = recyclerViewAttendees;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setActionsOnAttendeesEnabled(@Nullable Boolean actionsOnAttendeesEnabled);

    @Nullable
    public Boolean getActionsOnAttendeesEnabled() {
        return mActionsOnAttendeesEnabled;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.attendees.list.attendees.view_model.AttendeesViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.attendees.list.attendees.view_model.AttendeesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInterventionAttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_intervention_attendees through the data binding runtime with the
        // default binding component; when attachToRoot is false, root only supplies layout
        // parameters and the returned view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intervention_attendees, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
