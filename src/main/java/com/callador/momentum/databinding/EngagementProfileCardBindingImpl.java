/*
 * Binds an engagement profile card from two variables that are set independently. Each setter
 * stores its value, sets the single dirty bit under this object's lock and requests a rebind.
 * executeBindings clears the bit, reads both fields once, and writes the name, the checked state
 * and a click listener. The listener closes over the item and view model read in that pass, so
 * after each pass it refers to the pair bound in that pass.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Shows the profile's name and state; the switch sends the new state to the view model.
 */
public class EngagementProfileCardBindingImpl extends EngagementProfileCardBinding {

    /**
     * The name label sits in slot 1; slot 0 is the root and slot 2 is the switch passed to the
     * superclass.
     */
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1L;

    public EngagementProfileCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root, the name label and the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private EngagementProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since executeBindings registers no LiveData.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]);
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
        // Returns true only for the two ids this layout declares, and false for any other id.
        if (BR.engagementProfileViewModel == variableId) {
            setEngagementProfileViewModel((com.callador.momentum.engagement_management.list.view_model.EngagementProfilesViewModel) variable);
            return true;
        }
        if (BR.item == variableId) {
            setItem((ch.callador.core.engagement_management.list.model.EngagementProfile) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEngagementProfileViewModel(@Nullable com.callador.momentum.engagement_management.list.view_model.EngagementProfilesViewModel engagementProfileViewModel) {
        mEngagementProfileViewModel = engagementProfileViewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.engagementProfileViewModel);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ch.callador.core.engagement_management.list.model.EngagementProfile item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.item);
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
        // Copied into locals so the lambda below captures the values of this pass, not later
        // writes to the fields.
        com.callador.momentum.engagement_management.list.view_model.EngagementProfilesViewModel viewModel = mEngagementProfileViewModel;
        ch.callador.core.engagement_management.list.model.EngagementProfile item = mItem;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, item != null ? item.getName() : null);
        // A null item and a disabled profile both leave the switch unchecked.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchEnabled, item != null && item.getEnabled());
        // CompoundButton toggles before calling the click listener, so isChecked already gives the
        // new state; for example, switching an enabled profile off sends onEnabledClick(item,
        // false). If either variable is null, the listener is removed.
        switchEnabled.setOnClickListener(viewModel == null || item == null ? null
                : view -> viewModel.onEnabledClick(item, switchEnabled.isChecked()));
    }
}
