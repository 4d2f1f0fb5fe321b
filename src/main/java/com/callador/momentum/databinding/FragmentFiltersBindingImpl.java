/*
 * Finds the filters screen's views and wires up no values: there are no variables and no observer
 * slots, so executeBindings only clears the dirty flag. The constructor still follows the usual
 * order of mapping the views, tagging the root and scheduling a first bind.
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
 * Nothing is bound: the fragment drives the list, the refresh and the error text.
 */
public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {

    /**
     * Each bound view is found by id: the refresh layout at 1, the list at 2, the error text at 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.txtError, 3);
    }


    /**
     * Starts with all bits set so hasPendingBindings reports true until the first bind has run.
     */
    private long mDirtyFlags = -1L;

    public FragmentFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 entries: the root at 0 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, since no LiveData is watched.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint) bindings[1]
                , (android.widget.TextView) bindings[3]);
        clearTags(bindings);
        setRootTag(root);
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
        // The layout declares no variables, so every id is reported as unknown.
        return false;
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reached by LiveData here, as no slots are registered; the same rule as the other
        // bindings is kept.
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
        // Only clears the flag so hasPendingBindings turns false; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
