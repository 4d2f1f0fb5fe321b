/*
 * Builds the toolbar binding from three views. The Toolbar in slot 0 is found by its layout tag,
 * and the left menu and title in slots 1 and 2 are found by id. No variables or LiveData are
 * bound: setVariable and onFieldChange reject everything. executeBindings only clears the dirty
 * flag that invalidateAll set.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.R;

/**
 * Nothing is bound: the fragments set the title and the left menu themselves.
 */
public class ToolbarBindingImpl extends ToolbarBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The left menu and title carry no binding expression, so they are placed in slots 1 and 2
        // by their ids.
        sViewsWithIds.put(R.id.leftMenu, 1);
        sViewsWithIds.put(R.id.toolbarTextView, 2);
    }

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.ActionMenuView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[2]);
        // Only the Toolbar carried a binding tag, so it is the one view whose tag is cleared.
        this.toolbar.setTag(null);
        setRootTag(root);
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
        // Returning false tells the caller that this layout declares no variable with that id.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
