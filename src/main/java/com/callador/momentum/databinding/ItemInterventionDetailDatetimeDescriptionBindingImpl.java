/*
 * Fills a two-text row from a datetime pair and a description string. Either setter stores its
 * value, raises the property change, sets the single dirty flag and schedules a rebind.
 * executeBindings then clears the flag and writes both views from the stored fields. The datetime
 * goes through the project's StringPair text helper, while the description is set as plain text,
 * so a null description empties its view.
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
 * Sets the views of item_intervention_detail_datetime_description from its variables; every change rebinds the whole layout.
 */
public class ItemInterventionDetailDatetimeDescriptionBindingImpl extends ItemInterventionDetailDatetimeDescriptionBinding {

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    /**
     * Starts nonzero so hasPendingBindings is true until the first pass; markDirty stores 1 and
     * executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    public ItemInterventionDetailDatetimeDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, of which the constructor reads slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemInterventionDetailDatetimeDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed, so there are zero local fields.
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
        // Each id goes to its typed setter, and a value of the wrong type fails in the cast here.
        if (BR.datetime == variableId) {
            setDatetime((ch.callador.core.generic.data_class.StringPair) variable);
            return true;
        }
        if (BR.description == variableId) {
            setDescription((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDatetime(@Nullable ch.callador.core.generic.data_class.StringPair datetime) {
        mDatetime = datetime;
        markDirty();
        notifyPropertyChanged(BR.datetime);
        // Both setters share one flag, so setting the datetime and the description together leads
        // to a single full rebind.
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        mDescription = description;
        markDirty();
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Property-specific notifications are ignored. Only the whole-object change id marks the
        // binding dirty, and returning true asks the base class to rebind.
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
            // The flag is cleared first, so a change made during the pass schedules another one.
            mDirtyFlags = 0L;
        }
        // The helper sets both the text and the change marker, and it receives the whole pair,
        // which may be null.
        TextViewBinding.setTextAndShowARedPointIfIsChanged(mboundView1, mDatetime);
        TextViewBindingAdapter.setText(mboundView2, mDescription);
    }
}
