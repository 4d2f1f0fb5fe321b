/*
 * Shows the title of the bound choice in a layout whose root is itself the text view. Dirty state
 * is kept as bits: setItem adds 0x1, invalidateAll sets 0x2, and executeBindings clears them all
 * and writes the title whichever bit was set.
 */
package com.callador.momentum.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.generic.custom_views.bottom_picker.display_model.BottomPickerItemDisplayModel;

/**
 * Binds item.title to the row's text.
 */
public class ItemBottomPickerBindingImpl extends ItemBottomPickerBinding {

    /**
     * bindings[0]: the root and the only bound view.
     */
    @NonNull
    private final TextView mboundView0;

    public ItemBottomPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemBottomPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        // The binding tag is dropped once the view is found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared below, but Java runs field initializers right after the
        // superclass constructor, so the all-ones start value is in place first and invalidateAll
        // then replaces it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((BottomPickerItemDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable BottomPickerItemDisplayModel item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps an invalidateAll bit already pending; either bit makes hasPendingBindings
            // true.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData slots are reserved, so field changes are not acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null item sets the text to null, clearing the title of a reused row.
        TextViewBindingAdapter.setText(this.mboundView0, mItem != null ? mItem.getTitle() : null);
    }

    /**
     * All bits set, so the layout counts as pending until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
