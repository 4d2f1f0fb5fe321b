/*
 * Keeps two TextViews in step with the bound EmergencyNumber: the name goes into the first and the
 * number into the second. Setting the variable, directly or through setVariable, raises a dirty
 * bit and asks for a rebind. Later, executeBindings clears the flags and copies both values,
 * writing null text when no number is bound. The mDirtyFlags field is the state these methods
 * share, and it is read and written under the instance lock.
 */
package com.callador.momentum.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.callador.core.emergency_numbers.model.EmergencyNumber;

import com.callador.momentum.BR;

/**
 * Shows the name and the number of the bound emergency number.
 */
public class ItemEmergencyNumberBindingImpl extends ItemEmergencyNumberBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEmergencyNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array indexed by binding tag: the root at 0 and the two
        // text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemEmergencyNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first rebind, so the views show the initial null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh, and setEmergencyNumber uses bit 0x1; executeBindings
            // does not check which bit is set.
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
        // Any other variable id returns false, which tells the caller that this layout does not
        // declare that id.
        if (BR.emergencyNumber != variableId) return false;
        setEmergencyNumber((EmergencyNumber) variable);
        return true;
    }

    @Override
    public void setEmergencyNumber(@Nullable EmergencyNumber emergencyNumber) {
        this.mEmergencyNumber = emergencyNumber;
        synchronized (this) {
            // The OR keeps a full-refresh bit that is already pending; for example, flags of 0x2
            // become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emergencyNumber);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the field is read, so a set that arrives during the bind
            // raises them again and leads to another pass.
            mDirtyFlags = 0;
        }
        EmergencyNumber emergencyNumber = mEmergencyNumber;
        TextViewBindingAdapter.setText(mboundView1, emergencyNumber != null ? emergencyNumber.getName() : null);
        TextViewBindingAdapter.setText(mboundView2, emergencyNumber != null ? emergencyNumber.getNumber() : null);
    }
}
