/*
 * Shows the next-status button together with a loading indicator. executeBindings observes
 * LiveData through observe: the button label from the container view model in slot 0, the change
 * status loading flag in slot 1 and the container's blocking loading flag in slot 2. A label makes
 * the whole layout visible, and either loading flag disables the button and shows the progress
 * bar. When an observed LiveData emits, onFieldChange marks the single dirty flag and the whole
 * layout rebinds, re-reading the values. Setters and invalidateAll follow the same route.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of layout_change_user_status from its variables; every change rebinds the whole layout.
 */
public class LayoutChangeUserStatusBindingImpl extends LayoutChangeUserStatusBinding {

    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ProgressBar mboundView2;

    private long mDirtyFlags = -1L;

    public LayoutChangeUserStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutChangeUserStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, matching the slot numbers 0 to 2 that executeBindings passes to
        // observe. bindings[1] is the button handed to the parent's public field.
        super(bindingComponent, root, 3, (com.google.android.material.button.MaterialButton) bindings[1]);
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView2 = (android.widget.ProgressBar) bindings[2];
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both view models are checked in turn; an unknown id returns false.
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
        mDirtyFlags = 1L;
    }

    /**
     * Observes liveData in slot localFieldId (in place of what the slot observed) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        // Registering null drops the earlier observer of that slot, so a view model set to null
        // stops driving this layout.
        updateLiveDataRegistration(localFieldId, liveData);
        // Returns the value present now, so a LiveData that has no value yet yields null.
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Declared final so the click lambda below captures the view model present at this pass.
        final com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel viewModel = mViewModel;
        com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel changeStatusViewModel = mChangeStatusViewModel;
        // Example: a missing view model or a LiveData without a value gives a null label, which
        // hides mboundView0 below.
        String label = observe(0, viewModel != null ? viewModel.getNextStatusButtonLabel() : null);
        // safeUnbox maps a missing value to false. For example, isLoading() true with
        // isBlockingLoading() false still counts as loading.
        boolean isLoading = safeUnbox(observe(1, changeStatusViewModel != null ? changeStatusViewModel.isLoading() : null))
                || safeUnbox(observe(2, viewModel != null ? viewModel.isBlockingLoading() : null));
        // Visibility follows the label alone, so a label while loading shows a disabled button
        // next to the visible progress bar.
        VisibilityBinding.setVisibility(mboundView0, label != null);
        TextViewBindingAdapter.setText(btnChangeStatus, label);
        btnChangeStatus.setEnabled(!isLoading);
        VisibilityBinding.setVisibility(mboundView2, isLoading);
        // With no view model the listener is removed. Otherwise each click calls
        // onNextStatusClicked on the model captured at this bind, and a later setViewModel swaps
        // it at the next rebind.
        btnChangeStatus.setOnClickListener(viewModel == null ? null : view -> viewModel.onNextStatusClicked());
    }
}
