/*
 * Declares the binding for layout_change_user_status. It exposes the change-status MaterialButton
 * as a public field and holds two bindable view models. The intervention detail container model
 * supplies the button label, a blocking loading flag and the click action. The change status model
 * reports its own loading. A subclass reads LiveData from both on each bind, and setting either
 * variable triggers a rebind there.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_change_user_status: the next-status button, shown when a next status is offered, disabled while a change runs.
 */
public abstract class LayoutChangeUserStatusBinding extends ViewDataBinding {

    /**
     * Non-null once constructed: the subclass passes the view from bindings[1], and each bind sets
     * its text, enabled state and click listener.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangeStatus;

    @Bindable
    protected com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel mViewModel;

    /**
     * The subclass reads only its loading state, and a null model counts as not loading.
     */
    @Bindable
    protected com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel mChangeStatusViewModel;

    protected LayoutChangeUserStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnChangeStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeStatus = btnChangeStatus;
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
}
