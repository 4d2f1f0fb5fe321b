/*
 * Implements the intervention user status binding as the parent of two included bindings. It keeps
 * the two view models and observes the container's current user status. On each rebind it hands
 * the status to the active-status child and both view models to the change-status child, then runs
 * the children's bindings. One dirty flag, set by markDirty, stands for all changes, and
 * invalidation, pending checks and the lifecycle owner are passed down to both children.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of layout_intervention_user_status from its variables; every change rebinds the whole layout.
 */
public class LayoutInterventionUserStatusBindingImpl extends LayoutInterventionUserStatusBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    static {
        // Both includes sit inside slot 0, the root. Names, slot numbers and layout ids are
        // matched by position, so the active-status binding lands in slot 1 and the change-status
        // binding in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_active_user_status", "layout_change_user_status"}, new int[]{1, 2}, new int[]{R.layout.layout_active_user_status, R.layout.layout_change_user_status});
    }

    private long mDirtyFlags = -1L;

    public LayoutInterventionUserStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private LayoutInterventionUserStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, used for the current user status LiveData.
        super(bindingComponent, root, 1, (LayoutActiveUserStatusBinding) bindings[1], (LayoutChangeUserStatusBinding) bindings[2]);
        // Registering each child as contained routes its own rebind requests through this binding.
        setContainedBinding(includeActiveUserStatus);
        setContainedBinding(includeChangeUserStatus);
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        // The children are invalidated too, so the next pass recomputes their views as well as the
        // values passed into them.
        includeActiveUserStatus.invalidateAll();
        includeChangeUserStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0 || includeActiveUserStatus.hasPendingBindings() || includeChangeUserStatus.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel) variable);
            return true;
        }
        if (BR.changeStatusViewModel == variableId) {
            setChangeStatusViewModel((com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setChangeStatusViewModel(@Nullable com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel changeStatusViewModel) {
        mChangeStatusViewModel = changeStatusViewModel;
        markDirty();
        notifyPropertyChanged(BR.changeStatusViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their LiveData bindings follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeActiveUserStatus.setLifecycleOwner(lifecycleOwner);
        includeChangeUserStatus.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        markDirty();
        return true;
    }

    private synchronized void markDirty() {
        // Assigns rather than ORs a bit: with only one flag there is nothing to combine.
        mDirtyFlags = 1L;
    }

    /**
     * Observes liveData in slot localFieldId (in place of what the slot observed) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel viewModel = mViewModel;
        // With no container view model the status is null and slot 0 no longer observes anything.
        includeActiveUserStatus.setCurrentUserStatus(observe(0, viewModel != null ? viewModel.getCurrentUserStatus() : null));
        includeChangeUserStatus.setViewModel(viewModel);
        includeChangeUserStatus.setChangeStatusViewModel(mChangeStatusViewModel);
        // The values were set just above so these passes see them; executeBindingsOn runs each
        // child's pending bindings at once instead of waiting for a separate rebind.
        executeBindingsOn(includeActiveUserStatus);
        executeBindingsOn(includeChangeUserStatus);
    }
}
