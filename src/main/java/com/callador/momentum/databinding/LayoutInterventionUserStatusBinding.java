/*
 * Declares the typed binding for the intervention user status layout, which nests two included
 * layouts exposed as their own bindings: the active-status view and the change-status view. It
 * holds two bindable view models, the intervention detail container and the change-status model.
 * Their abstract setters let the concrete binding flag the change and rebind, and the getters only
 * return the stored references.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_intervention_user_status: the user's current status in the intervention and the next-status button.
 */
public abstract class LayoutInterventionUserStatusBinding extends ViewDataBinding {

    /**
     * Child binding of the included active-status layout; the parent pushes the current status
     * into it on each rebind.
     */
    @NonNull
    public final LayoutActiveUserStatusBinding includeActiveUserStatus;

    /**
     * Child binding of the included change-status layout, which receives both view models from the
     * parent.
     */
    @NonNull
    public final LayoutChangeUserStatusBinding includeChangeUserStatus;

    @Bindable
    protected com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel mViewModel;

    @Bindable
    protected com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel mChangeStatusViewModel;

    protected LayoutInterventionUserStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutActiveUserStatusBinding includeActiveUserStatus, LayoutChangeUserStatusBinding includeChangeUserStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeActiveUserStatus = includeActiveUserStatus;
        this.includeChangeUserStatus = includeChangeUserStatus;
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
