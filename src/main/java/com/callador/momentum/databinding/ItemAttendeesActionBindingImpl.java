/*
 * Loads one action icon into btnAction: setAttendeesAction and invalidateAll raise a single dirty
 * flag and request a rebind, and executeBindings hands the model and its enabled state to
 * ImageViewBinding.loadImageByAttendeesActionsDisplayModel. No LiveData is observed, so a change
 * of the enabled state shows only after the model is set again or invalidateAll is called.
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
 * Shows the action icon, greyed out when not every concerned attendee can take it.
 */
public class ItemAttendeesActionBindingImpl extends ItemAttendeesActionBinding {

    /**
     * Left empty, so no view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemAttendeesActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemAttendeesActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]);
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
        if (BR.attendeesAction == variableId) {
            setAttendeesAction((com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAttendeesAction(@Nullable com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel attendeesAction) {
        mAttendeesAction = attendeesAction;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.attendeesAction);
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
            // Cleared before reading the model so a setAttendeesAction during the pass leads to
            // another pass.
            mDirtyFlags = 0;
        }
        com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel attendeesAction = mAttendeesAction;
        // A null model skips the load, so a reused row keeps the icon it showed before.
        if (attendeesAction != null) {
            // getEnabled is read on each pass and passed beside the model itself.
            com.callador.momentum.generic.binding.ImageViewBinding.loadImageByAttendeesActionsDisplayModel(btnAction, attendeesAction, attendeesAction.getEnabled());
        }
    }
}
