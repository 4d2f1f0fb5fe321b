/*
 * Writes the bound title into the layout's text view whenever it changes. setTitle, setVariable
 * and an observed BR._all change each set the one dirty flag to 1 and request a rebind;
 * executeBindings then clears the flag and copies mTitle. The LinearLayout has no binding
 * expression, so it is found by its view id instead of by a tag.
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
 * Shows the filter type title.
 */
public class ItemFiltersTypeBindingImpl extends ItemFiltersTypeBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layoutFilters carries no binding tag, so this entry tells mapBindings to put the view
        // with that id into slot 2 of the bindings array.
        sViewsWithIds.put(R.id.layoutFilters, 2);
    }

    private final android.widget.TextView mboundView1;

    /**
     * Starts with all bits set, so work is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemFiltersTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title text at 1 and the filter container at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemFiltersTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]);
        mboundView1 = (android.widget.TextView) bindings[1];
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
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the BR._all notification marks the layout dirty; any other field id returns false.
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
            mDirtyFlags = 0;
        }
        // mTitle is passed as it is, so a null title clears the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, mTitle);
    }
}
