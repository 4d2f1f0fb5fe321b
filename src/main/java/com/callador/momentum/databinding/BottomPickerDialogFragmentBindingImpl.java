/*
 * Concrete picker binding with no variables. The constructor maps the root and the RecyclerView,
 * then invalidateAll sets a single dirty bit and requests a rebind, and executeBindings only
 * clears that bit. The dirty flag is read and written under this object's monitor, so
 * hasPendingBindings sees a consistent value.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.R;

/**
 * Nothing is bound: the fragment sets the list's adapter.
 */
public class BottomPickerDialogFragmentBindingImpl extends BottomPickerDialogFragmentBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public BottomPickerDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BottomPickerDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the layout dirty, so hasPendingBindings stays true until the first executeBindings
        // pass clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 before any
     * binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
