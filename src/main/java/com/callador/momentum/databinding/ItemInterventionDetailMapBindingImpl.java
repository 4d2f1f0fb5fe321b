/*
 * Finds the map row's container and its two buttons by view id and hands them to the base class;
 * there are no variables and no observed values. The dirty flag and rebind cycle are still kept so
 * the base class's pending-binding checks work, but executeBindings only clears the flag.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_intervention_detail_map from its variables; every change rebinds the whole layout.
 */
public class ItemInterventionDetailMapBindingImpl extends ItemInterventionDetailMapBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. The constructor casts
     * slots 1 to 3 by these numbers, so changing a number here means changing the matching cast
     * too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mapContainer, 1);
        sViewsWithIds.put(R.id.btnMap, 2);
        sViewsWithIds.put(R.id.btnAttendees, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemInterventionDetailMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the constructor does not use slot 0, and slots 1 to 3 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemInterventionDetailMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is attendees button, map button, container, which is slots 3, 2 and 1
        // in turn.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[3], (com.google.android.material.button.MaterialButton) bindings[2], (android.widget.FrameLayout) bindings[1]);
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
        // This layout has no variables, so every id is rejected.
        return false;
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
            // Nothing is bound from data. Clearing the flag is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }

    }
}
