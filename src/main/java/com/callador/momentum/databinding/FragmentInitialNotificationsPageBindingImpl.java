/*
 * Finds the four id views and the root of the notifications page. Its binding passes only reset
 * the dirty flag, because the layout binds nothing. The constructor maps the views, gives them to
 * the superclass, clears the root's tag, registers the binding on the root and marks it dirty, so
 * a first pass is queued.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Nothing is bound; the page sets its views itself.
 */
public class FragmentInitialNotificationsPageBindingImpl extends FragmentInitialNotificationsPageBinding {

    /**
     * No included layouts are declared, so mapBindings uses only ids and tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 by id; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topImage, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.textViewText, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
    }

    public FragmentInitialNotificationsPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: the root and four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentInitialNotificationsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For instance, slot 1 becomes topImage and slot 4 actionButton, following the table
        // above.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        // Queues the first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so changes made during a pass remain
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Its initializer runs before the constructor body, so the later invalidateAll call decides
     * its value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
