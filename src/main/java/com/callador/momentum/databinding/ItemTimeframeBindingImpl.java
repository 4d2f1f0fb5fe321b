/*
 * Turns one TimeFrameDisplayModel into four lines of text: week days, time slot, group and areas.
 * Each is formatted by a static helper in the generic binding package. The foreground LinearLayout
 * is located by id and handed to the superclass, and the four TextViews are found by tag. Every
 * change sets the single flag to 1 and requests a rebind. executeBindings clears it and calls all
 * four helpers, passing null values when no time frame is bound.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Shows the days, hours, group and areas of the time frame.
 */
public class ItemTimeframeBindingImpl extends ItemTimeframeBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 5 comes after the tagged views 1 to 4; the constructor's cast of bindings[5]
        // depends on this number.
        sViewsWithIds.put(R.id.foregroundView, 5);
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public ItemTimeframeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four text views at 1 to 4 and the foreground layout at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemTimeframeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.TextView) bindings[4];
        // Runs after every view is taken from the array, and before setRootTag marks the root with
        // this binding.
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
        if (BR.timeFrame == variableId) {
            setTimeFrame((com.callador.momentum.engagement_management.timeframe.list.display_model.TimeFrameDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTimeFrame(@Nullable com.callador.momentum.engagement_management.timeframe.list.display_model.TimeFrameDisplayModel timeFrame) {
        mTimeFrame = timeFrame;
        synchronized (this) {
            // Writing 1 instead of OR-ing is enough, because only zero versus non-zero is ever
            // tested.
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.timeFrame);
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
            // Any change reported with BR._all marks the single flag, so the next pass redoes all
            // four texts.
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before mTimeFrame is read, so a setTimeFrame that runs during this pass
            // schedules another one instead of being lost.
            mDirtyFlags = 0;
        }
        com.callador.momentum.engagement_management.timeframe.list.display_model.TimeFrameDisplayModel timeFrame = mTimeFrame;
        // The helpers get null when no time frame is bound, so each must accept null; the views
        // are still written rather than skipped.
        boolean hasTimeFrame = timeFrame != null;
        // Days, group and areas are formatted by TimeFrameBinding and the time slot by
        // TimeSlotsBinding; the wording of each line is decided there.
        com.callador.momentum.generic.binding.TimeFrameBinding.setWeekDaysShortNameText(mboundView1, hasTimeFrame ? timeFrame.getWeekDays() : null);
        com.callador.momentum.generic.binding.TimeSlotsBinding.setText(mboundView2, hasTimeFrame ? timeFrame.getTimeSlot() : null);
        com.callador.momentum.generic.binding.TimeFrameBinding.setTimeFrameSelectedGroupText(mboundView3, hasTimeFrame ? timeFrame.getGroup() : null);
        com.callador.momentum.generic.binding.TimeFrameBinding.setTimeFrameSelectedAreasText(mboundView4, hasTimeFrame ? timeFrame.getAreas() : null);
    }
}
