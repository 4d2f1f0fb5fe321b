/*
 * Fills the notification tone row from two strings. The type goes into the title view, and the
 * name goes into the third view through TextViewBinding.setToneName. Either setter stores its
 * value, sets the single dirty bit and requests a rebind. executeBindings then clears the flag and
 * rewrites both views from the current fields.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;

import static com.callador.momentum.databinding.SettingsBindingSupport.*;

public class LayoutSettingsNotificationsToneBindingImpl extends LayoutSettingsNotificationsToneBinding {

    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public LayoutSettingsNotificationsToneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: slot 0 is the row itself, 1 the title and 2 the tone name view;
        // none is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutSettingsNotificationsToneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so this binding registers no LiveData slot.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]);
        mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the tags of every mapped view in one loop instead of view by view.
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for every change, since each pass rebinds both views anyway.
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
        if (BR.type == variableId) {
            setType((java.lang.String) variable);
            return true;
        }
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setType(@Nullable java.lang.String type) {
        this.mType = type;
        synchronized (this) {
            // Plain assignment is enough here because only bit 1 is ever used.
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.name);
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
        title.setText(mType);
        // A null name is turned into an empty string, so setToneName gets a non-null value even
        // before setName is called.
        com.callador.momentum.generic.binding.TextViewBinding.setToneName(mboundView2, mName == null ? "" : mName);
    }
}
