/*
 * Copies the title and text variables into their TextViews. setTitle and setText store the value,
 * raise the single dirty bit, notify observers of the property and schedule a pass.
 * executeBindings then writes both strings whenever that bit is set, so changing either one
 * rewrites both views. setVariable routes the generic BR-id path to the same setters.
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
 * Sets the title and the text from their variables.
 */
public class FragmentInitialSetupAppUsagePageBindingImpl extends FragmentInitialSetupAppUsagePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only topImage is found by id. The title and text views are found through their binding
        // tags, which is why they hold slots 1 and 2 without being listed here.
        sViewsWithIds.put(R.id.topImage, 3);
    }

    public FragmentInitialSetupAppUsagePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title 1, text 2 and image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentInitialSetupAppUsagePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textViewText takes slot 2 and textViewTitle slot 1. The setTag(null) calls that follow
        // remove the binding tags once the views are found.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches on BR ids, and an unknown id returns false. A value that is not a String would
        // fail at the cast with ClassCastException.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
            return true;
        }
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized (this) {
            // One bit covers both variables, and |= keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the text property changed; this is separate from
        // updating the views.
        notifyPropertyChanged(BR.text);
        // Schedules the pass instead of writing the TextView at once.
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
        // Both TextViews are written together. For example, after only setTitle("A"), the pass
        // still re-sets text from mText. TextView shows a null string as empty.
        if ((dirtyFlags & 0x1L) != 0) {
            this.textViewTitle.setText(mTitle);
            this.textViewText.setText(mText);
        }
    }

    /**
     * Initialized before the constructor body runs, so the constructor's invalidateAll leaves it
     * at 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
