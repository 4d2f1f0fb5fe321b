/*
 * Binds the creation layout to its view model. A LiveData loading flag shows the progress bar and
 * disables the create button, and the button text comes from the view model's status label.
 * markDirty, hasPendingBindings and the bind pass all lock on this binding. Setting the view
 * model, invalidating, or a change of the loading LiveData marks the layout dirty and schedules a
 * rebind of every view.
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
 * Sets the views of fragment_intervention_creation from its variables; every change rebinds the whole layout.
 */
public class FragmentInterventionCreationBindingImpl extends FragmentInterventionCreationBinding {

    private final android.widget.ProgressBar mboundView1;

    private long mDirtyFlags = -1L;

    public FragmentInterventionCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id table: the progress bar sits at index 1 and the button at index 2 of a
        // 3-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentInterventionCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observe slot used, slot 0 for the loading flag.
        super(bindingComponent, root, 1, (com.google.android.material.button.MaterialButton) bindings[2]);
        mboundView1 = (android.widget.ProgressBar) bindings[1];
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
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.creation.view_model.InterventionCreationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.creation.view_model.InterventionCreationViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
        notifyPropertyChanged(BR.viewModel);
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
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change arriving during the pass schedules another.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.creation.view_model.InterventionCreationViewModel viewModel = mViewModel;
        // For example, loading true shows the progress bar and disables the button; false, null or
        // no view model hides it and enables the button.
        boolean isLoading = safeUnbox(observe(0, viewModel != null ? viewModel.isLoading() : null));
        VisibilityBinding.setVisibility(mboundView1, isLoading);
        btnCreate.setEnabled(!isLoading);
        // The status label is read directly, not observed, so its text is refreshed only when a
        // rebind happens for another reason; with no view model the text is null.
        TextViewBindingAdapter.setText(btnCreate, viewModel != null ? viewModel.getStatusLabel() : null);
    }
}
