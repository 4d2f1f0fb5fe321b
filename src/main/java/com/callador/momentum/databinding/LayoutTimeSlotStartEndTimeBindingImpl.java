/*
 * Shows either the start and end time views or the all-day view, depending on three bindable
 * fields. Each setter stores its value, sets the single dirty bit and requests a rebind.
 * executeBindings clears the flag and rebinds all four views from the current fields. mboundView1
 * and mboundView4 receive opposite visibility arguments from the same unboxed flag.
 * TimeSlotsBinding.setText writes each TimeDisplayModel into its own text view.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Shows the start and end times, or the all-day text when isAllDay.
 */
public class LayoutTimeSlotStartEndTimeBindingImpl extends LayoutTimeSlotStartEndTimeBinding {

    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public LayoutTimeSlotStartEndTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped into slots 0 to 4, all found by their layout tags; the root in
        // slot 0 is not kept as a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LayoutTimeSlotStartEndTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed: the local field count is 0.
        super(bindingComponent, root, 0);
        mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.TextView) bindings[4];
        // Clears the tags of all mapped views, the root included.
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty flag; any change leads to a full pass.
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
        if (BR.startTime == variableId) {
            setStartTime((com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel) variable);
            return true;
        }
        if (BR.endTime == variableId) {
            setEndTime((com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel) variable);
            return true;
        }
        if (BR.isAllDay == variableId) {
            setIsAllDay((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStartTime(@Nullable com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel startTime) {
        mStartTime = startTime;
        synchronized (this) {
            // Each setter marks the whole layout dirty, because executeBindings does not look at
            // which field changed.
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.startTime);
        super.requestRebind();
    }

    @Override
    public void setEndTime(@Nullable com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel endTime) {
        mEndTime = endTime;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.endTime);
        super.requestRebind();
    }

    @Override
    public void setIsAllDay(@Nullable java.lang.Boolean isAllDay) {
        mIsAllDay = isAllDay;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.isAllDay);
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
        // safeUnbox turns a null flag into false; for example, with isAllDay unset, mboundView1
        // gets true and mboundView4 gets false.
        boolean allDay = safeUnbox(mIsAllDay);
        VisibilityBinding.setVisibility(mboundView1, !allDay);
        // Start and end models are passed as they are, null included, to TimeSlotsBinding.setText.
        com.callador.momentum.generic.binding.TimeSlotsBinding.setText(mboundView2, mStartTime);
        com.callador.momentum.generic.binding.TimeSlotsBinding.setText(mboundView3, mEndTime);
        VisibilityBinding.setVisibility(mboundView4, allDay);
    }
}
