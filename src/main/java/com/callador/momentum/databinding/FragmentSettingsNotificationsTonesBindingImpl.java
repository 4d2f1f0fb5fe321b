/*
 * Resolves the RecyclerView of the tones layout and runs the standard dirty-flag cycle. With no
 * variables and no observed fields, executeBindings has nothing to write.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;

import static com.callador.momentum.databinding.SettingsBindingSupport.*;

public class FragmentSettingsNotificationsTonesBindingImpl extends FragmentSettingsNotificationsTonesBinding {

    /**
     * Starts non-zero, so hasPendingBindings is true from construction; invalidateAll then sets it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsNotificationsTonesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot and no id table: mapBindings alone finds the RecyclerView and puts it
        // at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentSettingsNotificationsTonesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since this class registers no LiveData.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]);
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
        // Every variable id is rejected because the layout declares none.
        return false;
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
        // Clearing the flag is the whole rebind, after which hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
