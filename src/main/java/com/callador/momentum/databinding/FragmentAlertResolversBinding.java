/*
 * Abstract binding for the alert-resolvers screen. It exposes the alert button and the container
 * for the resolver groups, and holds one bindable view model. The subclass implements the setter
 * and derives the button text, the button's enabled state, the error text and the progress view
 * from that view model's LiveData. inflate builds the binding from the layout with the default
 * binding component.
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
 * Binding of fragment_alert_resolvers: the groups of resolvers and the alert button with the number selected.
 */
public abstract class FragmentAlertResolversBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAlert;

    /**
     * Only looked up by id; the binding pass never sets anything on it.
     */
    @NonNull
    public final android.widget.FrameLayout containerGroups;

    /**
     * A null view model leaves the button disabled with a count of 0, and feeds false to the
     * progress and error views.
     */
    @Bindable
    protected com.callador.momentum.intervention.resolvers.alert.view_model.AlertResolversViewModel mViewModel;

    protected FragmentAlertResolversBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnAlert, android.widget.FrameLayout containerGroups) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAlert = btnAlert;
        this.containerGroups = containerGroups;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.resolvers.alert.view_model.AlertResolversViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.resolvers.alert.view_model.AlertResolversViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAlertResolversBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alert_resolvers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
