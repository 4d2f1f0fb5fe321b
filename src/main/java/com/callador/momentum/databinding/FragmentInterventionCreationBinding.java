/*
 * Declares the creation layout's button and its one bindable view model, plus a static inflate
 * entry point; setViewModel is abstract and left to a subclass, while getViewModel returns the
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
 * Binding of fragment_intervention_creation: the mission creation message and button, disabled while creating.
 */
public abstract class FragmentInterventionCreationBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCreate;

    /**
     * Null until setViewModel runs; null is accepted.
     */
    @Bindable
    protected com.callador.momentum.intervention.creation.view_model.InterventionCreationViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field table from it;
     * btnCreate is stored once.
     */
    protected FragmentInterventionCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnCreate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.creation.view_model.InterventionCreationViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.creation.view_model.InterventionCreationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInterventionCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_intervention_creation with the default binding component; when
        // attachToRoot is false, root only lends layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intervention_creation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
