/*
 * Declares the resolvers layout's select-all checkbox and list views and its one bindable view
 * model, bound under the variable id viewModelResolvers rather than viewModel, plus a static
 * inflate entry point. The setter is abstract and left to a subclass, and the getter returns the
 * last stored value.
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
 * Binding of fragment_intervention_creation_resolvers: a group's resolvers: select-all (checked when all are), list, messages, loading.
 */
public abstract class FragmentInterventionCreationResolversBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox checkBoxSelectAll;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Null until setViewModelResolvers runs; null is accepted and returned as is.
     */
    @Bindable
    protected com.callador.momentum.intervention.resolvers.selection.list.view_model.AlertableResolversViewModel mViewModelResolvers;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observed-field table; the two views are
     * stored once and never reassigned.
     */
    protected FragmentInterventionCreationResolversBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBoxSelectAll, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxSelectAll = checkBoxSelectAll;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModelResolvers(@Nullable com.callador.momentum.intervention.resolvers.selection.list.view_model.AlertableResolversViewModel viewModelResolvers);

    @Nullable
    public com.callador.momentum.intervention.resolvers.selection.list.view_model.AlertableResolversViewModel getViewModelResolvers() {
        return mViewModelResolvers;
    }

    @NonNull
    public static FragmentInterventionCreationResolversBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_intervention_creation_resolvers with the default binding component;
        // root only lends layout parameters when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intervention_creation_resolvers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
