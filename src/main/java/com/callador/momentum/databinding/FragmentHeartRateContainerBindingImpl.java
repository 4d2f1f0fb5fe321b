/*
 * Finds the two containers by id and then runs binding passes that have nothing to set.
 * mapBindings collects the views into an array, and the constructor hands them to the superclass.
 * It then clears the root's tag, registers the binding on the root and marks it dirty. The single
 * dirty flag only records that a pass is pending until executeBindings resets it.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.R;

/**
 * fragment_heart_rate_container has no variables: the views with ids are only looked up.
 */
public class FragmentHeartRateContainerBindingImpl extends FragmentHeartRateContainerBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.containerBasicHeartRate, 1);
        sViewsWithIds.put(R.id.containerProHeartRate, 2);
    }
    /**
     * All bits start set. The constructor's invalidateAll then narrows the field to the one bit
     * this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHeartRateContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentHeartRateContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag so DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
