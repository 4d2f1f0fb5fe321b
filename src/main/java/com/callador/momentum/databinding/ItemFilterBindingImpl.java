/*
 * Copies the bound FilterDisplayModel into the row: its name goes into the text view and its
 * enabled flag into the switch. Three things change the row: setFilter, setVariable, and an
 * observed field that signals BR._all. Each one sets the single dirty flag to 1 and requests a
 * rebind. executeBindings then clears the flag and rewrites both views; when no filter is bound,
 * the text is null and the switch is unchecked.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;

import static com.callador.momentum.databinding.AttendeesBindingSupport.clearTags;

/**
 * Shows the filter name and whether it is active.
 */
public class ItemFilterBindingImpl extends ItemFilterBinding {

    /**
     * Holds no entries, so mapBindings puts no view into the array by its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final android.widget.TextView mboundView1;

    /**
     * A value of -1 sets all bits, so a pending bind is reported before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the name text at 1 and the switch at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]);
        mboundView1 = (android.widget.TextView) bindings[1];
        // Tags are cleared through the shared helper only after every view has been taken from the
        // array.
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
        if (BR.filter == variableId) {
            setFilter((com.callador.momentum.filters.generic.display_model.FilterDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFilter(@Nullable com.callador.momentum.filters.generic.display_model.FilterDisplayModel filter) {
        mFilter = filter;
        synchronized (this) {
            // The value is assigned rather than ORed, because 1 is the only flag this class uses.
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Notifications for any specific field id are ignored and return false, so only BR._all
        // marks the row dirty.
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
        com.callador.momentum.filters.generic.display_model.FilterDisplayModel filter = mFilter;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, filter != null ? filter.getName() : null);
        // A null filter and a disabled filter both leave the switch unchecked; isEnabled returning
        // true gives a checked switch.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchFilter, filter != null && filter.isEnabled());
    }
}
