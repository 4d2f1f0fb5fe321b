/*
 * Draws one transport choice. The row background follows mSelected, the icon and name come from
 * the transport, and mEnabled is passed to both the icon helper and the name view. All three
 * setters, invalidateAll and onFieldChange go through markDirty and then request a rebind.
 * executeBindings clears the flag and rewrites every view. No LiveData is observed, so changes
 * inside the display model show only after a setter call or invalidateAll.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.BackgroundColorBinding;
import com.callador.momentum.generic.binding.ImageViewBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_transport from its variables; every change rebinds the whole layout.
 */
public class ItemTransportBindingImpl extends ItemTransportBinding {

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    /**
     * Any non-zero value means a bind is pending. hasPendingBindings reads it under the same lock
     * that markDirty and executeBindings use.
     */
    private long mDirtyFlags = -1L;

    public ItemTransportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTransportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, because all three variables are plain values.
        super(bindingComponent, root, 0);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView1 = (android.widget.ImageView) bindings[1];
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
        if (BR.transport == variableId) {
            setTransport((com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel) variable);
            return true;
        }
        // safeUnbox turns a null Boolean into false instead of throwing. For example,
        // setVariable(BR.enabled, null) disables the item.
        if (BR.enabled == variableId) {
            setEnabled(safeUnbox((Boolean) variable));
            return true;
        }
        if (BR.selected == variableId) {
            setSelected(safeUnbox((Boolean) variable));
            return true;
        }
        return false;
    }

    @Override
    public void setTransport(@Nullable com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel transport) {
        mTransport = transport;
        markDirty();
        notifyPropertyChanged(BR.transport);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        markDirty();
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        markDirty();
        notifyPropertyChanged(BR.selected);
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

    /**
     * Synchronized on this, the same monitor used by hasPendingBindings and by the block in
     * executeBindings. Without the shared lock, a reader could see a torn write, since writes to a
     * non-volatile long are not guaranteed atomic.
     */
    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel transport = mTransport;
        // The background is set even when transport is null, so a selected row with no transport
        // still shows the selected colour.
        BackgroundColorBinding.setBackgroundSelectedColor(mboundView0, mSelected);
        // With a null transport this pass leaves the image view untouched, while the name below is
        // set to null.
        if (transport != null) {
            // The adapter only tints when inactive: clear the tint of an earlier binding first.
            androidx.core.widget.ImageViewCompat.setImageTintList(mboundView1, null);
            ImageViewBinding.setImageDrawable(mboundView1, transport.getIcon(), mEnabled);
        }
        TextViewBindingAdapter.setText(mboundView2, transport != null ? transport.getName() : null);
        // The enabled state goes straight to the TextView, so the view is put in its disabled
        // state even though the name stays shown.
        mboundView2.setEnabled(mEnabled);
    }
}
