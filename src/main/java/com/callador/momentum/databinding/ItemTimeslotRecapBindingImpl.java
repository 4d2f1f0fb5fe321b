/*
 * Fills the two text views of a time slot recap: the short name of its week day and its time slot
 * text, both formatted by app-level binding helpers. The single dirty flag is set by the setter,
 * invalidateAll and onFieldChange, and cleared at the start of executeBindings, which then redraws
 * both views in full. A null recap hands null to both helpers.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Shows the day and its hours.
 */
public class ItemTimeslotRecapBindingImpl extends ItemTimeslotRecapBinding {

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ItemTimeslotRecapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, but only bindings[1] and bindings[2] are kept as fields; the
        // root is reached through setRootTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTimeslotRecapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        clearTags(bindings);
        setRootTag(root);
        // Runs the first bind, so the views are filled even if setTimeSlotRecap is never called.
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
        // Any id other than BR.timeSlotRecap returns false, so the caller learns the variable is
        // not part of this layout.
        if (BR.timeSlotRecap == variableId) {
            setTimeSlotRecap((com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotRecapDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTimeSlotRecap(@Nullable com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotRecapDisplayModel timeSlotRecap) {
        mTimeSlotRecap = timeSlotRecap;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.timeSlotRecap);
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
            // The flag is cleared before mTimeSlotRecap is read, so a change arriving meanwhile
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotRecapDisplayModel recap = mTimeSlotRecap;
        // Values inside the recap are read once per pass. No field is observed, so a change inside
        // the model shows only after setTimeSlotRecap or invalidateAll.
        com.callador.momentum.generic.binding.TimeFrameBinding.setWeekDayShortNameText(mboundView1, recap != null ? recap.getWeekDay() : null);
        com.callador.momentum.generic.binding.TimeSlotsBinding.setText(mboundView2, recap != null ? recap.getTimeSlot() : null);
    }
}
