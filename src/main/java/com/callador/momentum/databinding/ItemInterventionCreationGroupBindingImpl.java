/*
 * Shows one resolvers group: its selection state on the tri-state checkbox, its name, and a count
 * text of selected resolvers over total resolvers. setGroup, setVariable and an observed BR._all
 * change all go through markDirty and request a rebind. executeBindings then clears the flag and
 * rewrites the views from the current group. mDirtyFlags is the only shared state, and it is read
 * and written under the instance lock.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_intervention_creation_group from its variables; every change rebinds the whole layout.
 */
public class ItemInterventionCreationGroupBindingImpl extends ItemInterventionCreationGroupBinding {

    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    /**
     * All bits are set at the start, so a bind is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemInterventionCreationGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the checkbox at 1, the name at 2 and the count at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemInterventionCreationGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.topjohnwu.widget.IndeterminateCheckBox) bindings[1]);
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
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
        if (BR.group == variableId) {
            setGroup((com.callador.momentum.intervention.resolvers.selection.groups.display_model.AlertableResolversGroupDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGroup(@Nullable com.callador.momentum.intervention.resolvers.selection.groups.display_model.AlertableResolversGroupDisplayModel group) {
        mGroup = group;
        markDirty();
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all marks the row dirty; other field ids return false.
        if (fieldId != BR._all) {
            return false;
        }
        markDirty();
        return true;
    }

    /**
     * Synchronized on the instance, which matches the lock that executeBindings and
     * hasPendingBindings use.
     */
    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.resolvers.selection.groups.display_model.AlertableResolversGroupDisplayModel group = mGroup;
        // The state is written only for a non-null group, so a null group leaves the checkbox
        // showing whatever state it had before.
        if (group != null) {
            com.callador.momentum.generic.binding.IndeterminateCheckboxBinding.setState(checkbox, group.getSelectionState());
        }
        TextViewBindingAdapter.setText(mboundView2, group != null ? group.getName() : null);
        // String concatenation of the two counts; for example, 2 selected out of 5 gives "2/5". A
        // null group gives null text.
        TextViewBindingAdapter.setText(mboundView3, group != null ? group.getSelectedResolversCount() + "/" + group.getResolversCount() : null);
    }
}
