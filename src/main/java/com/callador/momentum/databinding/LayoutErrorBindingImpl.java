/*
 * Implements the error binding with one dirty bit per variable: the title sets 0x1, the message
 * sets 0x2 and a full invalidation sets 0x4, each followed by a rebind request. On the rebind,
 * executeBindings takes and clears the flags under the lock. It then copies into the two text
 * views only the strings whose own bit, or the full bit, is set. The retry button is only looked
 * up, since nothing in the layout binds to it.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.R;

/**
 * Binds errorTitle and errorMessage to the two texts.
 */
public class LayoutErrorBindingImpl extends LayoutErrorBinding {

    /**
     * The retry button carries no binding expression, so it is found by its id and stored in slot
     * 3 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.retryButton, 3);
    }

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public LayoutErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two text views at 1 and 2, and the button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes both texts even though no setter
        // has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.errorTitle == variableId) {
            setErrorTitle((String) variable);
        } else if (BR.errorMessage == variableId) {
            setErrorMessage((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setErrorTitle(@Nullable String errorTitle) {
        this.mErrorTitle = errorTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorTitle);
        super.requestRebind();
    }

    @Override
    public void setErrorMessage(@Nullable String errorMessage) {
        this.mErrorMessage = errorMessage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorMessage);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the title bit plus the full bit. After setErrorTitle alone the flags are 0x1, so
        // 0x1 & 0x5 is nonzero and the title is written. Meanwhile 0x1 & 0x6 is zero, so the
        // message is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mErrorTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mErrorMessage);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
