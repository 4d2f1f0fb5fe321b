/*
 * Implements the map binding with no data: setVariable rejects every id and executeBindings only
 * clears the dirty flag. It still goes through the usual cycle of marking dirty, requesting a
 * rebind and clearing the flag, so hasPendingBindings and executePendingBindings behave as in the
 * other bindings.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.AttendeesBindingSupport.clearTags;

/**
 * Nothing is bound: the fragment drives the map and its buttons.
 */
public class FragmentInterventionMapBindingImpl extends FragmentInterventionMapBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 4 follow this order; the constructor casts them into the superclass's
        // argument order.
        sViewsWithIds.put(R.id.mapContainer, 1);
        sViewsWithIds.put(R.id.btnRefresh, 2);
        sViewsWithIds.put(R.id.btnCenterOnMe, 3);
        sViewsWithIds.put(R.id.btnNavigator, 4);
    }


    /**
     * -1 means a pass is pending before the first one runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentInterventionMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5: root at index 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentInterventionMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.FrameLayout) bindings[1]);
        clearTags(bindings);
        setRootTag(root);
        // Schedules one pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so every id is reported as unknown.
        return false;
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local field slots nothing is registered, so nothing reaches this through
        // LiveData.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to write; clearing the flag is all a pass does.
            mDirtyFlags = 0;
        }

    }
}
