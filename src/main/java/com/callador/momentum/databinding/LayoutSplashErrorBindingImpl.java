/*
 * Picks the splash error message from the showNetworkError flag. The setter stores the flag, sets
 * dirty bit 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock,
 * and rewrites the message only when that bit was set. The retry button is found by id and gets no
 * binding here; its click handling is not set in this class.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.BR;
import com.callador.momentum.R;

/**
 * The message is the network one while showNetworkError is true, the server one otherwise.
 */
public class LayoutSplashErrorBindingImpl extends LayoutSplashErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The retry button has no binding expression, so it is located by id and placed in slot 2.
        sViewsWithIds.put(R.id.retryButton, 2);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutSplashErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: slot 0 is the root, 1 the message text and 2 the retry button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutSplashErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The message view's tag is dropped once it has been found.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, so invalidating means marking the message dirty.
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
        if (BR.showNetworkError == variableId) {
            setShowNetworkError((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setShowNetworkError(@Nullable java.lang.Boolean showNetworkError) {
        this.mShowNetworkError = showNetworkError;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showNetworkError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying the flags before clearing them under the lock means a setter called during
            // this pass sets the bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // safeUnbox maps null to false; for example, an unset flag shows splash_error_message,
            // and true shows splash_network_error_message.
            boolean networkError = ViewDataBinding.safeUnbox(mShowNetworkError);
            mboundView1.setText(networkError ? R.string.splash_network_error_message : R.string.splash_error_message);
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
