/*
 * Binds one string to the chip's root TextView. setInterventionStatus, directly or through
 * setVariable, stores the value, sets the single dirty bit and requests a rebind. executeBindings
 * then clears the bit under the lock and writes the text and the visibility. Every read and write
 * of the dirty flag happens in a synchronized method or block on this object.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of chip_intervention_status from its variables; every change rebinds the whole layout.
 */
public class ChipInterventionStatusBindingImpl extends ChipInterventionStatusBinding {

    /**
     * The root view itself, taken from slot 0 of the one-element bindings array.
     */
    private final android.widget.TextView mboundView0;

    /**
     * -1L sets every bit until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ChipInterventionStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ChipInterventionStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (android.widget.TextView) bindings[0];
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
        if (BR.interventionStatus == variableId) {
            // The cast throws ClassCastException if a value that is not a String is bound under
            // this id.
            setInterventionStatus((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInterventionStatus(@Nullable String interventionStatus) {
        mInterventionStatus = interventionStatus;
        markDirty();
        notifyPropertyChanged(BR.interventionStatus);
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before mInterventionStatus is read, so a set that arrives during
            // this pass marks the layout dirty again instead of being lost.
            mDirtyFlags = 0L;
        }
        TextViewBindingAdapter.setText(mboundView0, mInterventionStatus);
        // Passes false for null or "" and true for any non-empty value such as "Open"; the text is
        // set first in both cases.
        VisibilityBinding.setVisibility(mboundView0, mInterventionStatus != null && !mInterventionStatus.isEmpty());
    }
}
