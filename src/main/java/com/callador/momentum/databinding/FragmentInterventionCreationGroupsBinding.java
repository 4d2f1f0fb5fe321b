/*
 * Declares the resolver groups layout's list view and its one bindable view model, plus a static
 * inflate entry point; setViewModel is abstract and implemented by a subclass, and getViewModel
 * returns the last stored value.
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
 * Binding of fragment_intervention_creation_groups: the groups of alertable resolvers with the empty message.
 */
public abstract class FragmentInterventionCreationGroupsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Null until setViewModel runs; null is accepted and read back as is.
     */
    @Bindable
    protected com.callador.momentum.intervention.resolvers.selection.groups.view_model.AlertableResolversGroupsViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observed-field table; recyclerView is
     * stored once and never reassigned.
     */
    protected FragmentInterventionCreationGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.resolvers.selection.groups.view_model.AlertableResolversGroupsViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.resolvers.selection.groups.view_model.AlertableResolversGroupsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInterventionCreationGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_intervention_creation_groups with the default binding component; root
        // only lends layout parameters when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intervention_creation_groups, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
