/*
 * Writes one additional info row: on each pass it reads the key and value from the bound display
 * model, puts the key in the first text and hands the value to
 * TextViewBinding.setTextAndShowARedPointIfIsChanged. No LiveData is observed, so only
 * setAdditionalInfo and invalidateAll cause a new pass.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.TextViewBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_additional_info from its variables; every change rebinds the whole layout.
 */
public class ItemAdditionalInfoBindingImpl extends ItemAdditionalInfoBinding {

    /**
     * bindings[1], the key text.
     */
    private final android.widget.TextView mboundView1;
    /**
     * bindings[2], the value text.
     */
    private final android.widget.TextView mboundView2;

    /**
     * -1 makes hasPendingBindings true until the first pass; any nonzero value means the whole
     * layout must be written.
     */
    private long mDirtyFlags = -1L;

    public ItemAdditionalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, which keeps no field, and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemAdditionalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData slots are reserved; the layout reacts to setAdditionalInfo and
        // invalidateAll.
        super(bindingComponent, root, 0);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.additionalInfo == variableId) {
            setAdditionalInfo((com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoItemDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdditionalInfo(@Nullable com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoItemDisplayModel additionalInfo) {
        mAdditionalInfo = additionalInfo;
        markDirty();
        notifyPropertyChanged(BR.additionalInfo);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        markDirty();
        return true;
    }

    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first so a setAdditionalInfo arriving during the pass sets it again and is
            // not lost.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoItemDisplayModel additionalInfo = mAdditionalInfo;
        // With a null model both texts are set to null, so a reused row shows nothing of its last
        // item.
        TextViewBindingAdapter.setText(mboundView1, additionalInfo != null ? additionalInfo.getKey() : null);
        TextViewBinding.setTextAndShowARedPointIfIsChanged(mboundView2, additionalInfo != null ? additionalInfo.getValue() : null);
    }
}
