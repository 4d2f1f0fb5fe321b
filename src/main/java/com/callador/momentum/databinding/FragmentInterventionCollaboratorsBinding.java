/*
 * Declares the collaborators layout's list and swipe-refresh views and its one bindable view
 * model, plus a static inflate entry point. setViewModel is abstract, so a subclass defines how a
 * new view model reaches the views, and getViewModel returns the last value stored.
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
 * Binding of fragment_intervention_collaborators: the collaborators list with its empty and error messages.
 */
public abstract class FragmentInterventionCollaboratorsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCollaborators;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    /**
     * Null until setViewModel runs; null is accepted and read back as is by getViewModel.
     */
    @Bindable
    protected com.callador.momentum.intervention.attendees.collaborators.view_model.CollaboratorsViewModel mViewModel;

    /**
     * Passes _localFieldCount to ViewDataBinding, which sizes its table of observed fields from
     * it; the views are stored once and never reassigned.
     */
    protected FragmentInterventionCollaboratorsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewCollaborators, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewCollaborators = recyclerViewCollaborators;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.attendees.collaborators.view_model.CollaboratorsViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.attendees.collaborators.view_model.CollaboratorsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInterventionCollaboratorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_intervention_collaborators with the default binding component; root
        // only lends layout parameters when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intervention_collaborators, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
