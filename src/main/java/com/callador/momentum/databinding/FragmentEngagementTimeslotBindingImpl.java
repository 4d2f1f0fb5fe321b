/*
 * Turns the time slot view model's LiveData into view state: whether the slot is all day, and the
 * start and end times shown on their buttons. The all-day flag drives both the switch and the
 * visibility of the container that holds the time buttons. Setting a model or any change of an
 * observed LiveData sets one dirty bit and requests a rebind; executeBindings clears it, registers
 * the three LiveData in slots 0 to 2 and writes every bound view.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Binds the all-day switch and the start and end times, hidden for an all-day slot.
 */
public class FragmentEngagementTimeslotBindingImpl extends FragmentEngagementTimeslotBinding {

    /**
     * Only the two lists are found by id, at indices 5 and 6; the other bound views fill indices 1
     * to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.daysRecyclerView, 5);
        sViewsWithIds.put(R.id.recapRecyclerView, 6);
    }

    private final android.widget.LinearLayout mboundView2;

    /**
     * Starts with all bits set so the binding is pending before its first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentEngagementTimeslotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 entries: the root at 0, the switch at 1, the time container at 2, the start button at
        // 3, the end button at 4 and the lists at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentEngagementTimeslotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves slots 0 to 2, matching the all-day flag, start time and end time observed in
        // executeBindings.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        // The container is kept here only so executeBindings can toggle it; it is not exposed like
        // the other views.
        mboundView2 = (android.widget.LinearLayout) bindings[2];
        clearTags(bindings);
        setRootTag(root);
        // Schedules the first bind even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 1 under the lock marks all views dirty; requestRebind then schedules
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is handled; a wrongly typed value throws ClassCastException, and false
        // reports any other id as unknown.
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.engagement_management.timeslot.view_model.TimeSlotViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.engagement_management.timeslot.view_model.TimeSlotViewModel viewModel) {
        // Assigned before the flag and rebind so the next bind sees it; notifyPropertyChanged
        // informs listeners of the bindable viewModel property.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with BR._all, so each one is accepted and returning true makes
        // the base class schedule a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    /**
     * Observes liveData in slot localFieldId (dropping what the slot observed before) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        // A null liveData unregisters the slot, so a removed model's LiveData no longer triggers
        // rebinds.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first so a change during the bind marks it dirty again and is bound on the
            // next pass.
            mDirtyFlags = 0;
        }
        com.callador.momentum.engagement_management.timeslot.view_model.TimeSlotViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        // safeUnbox maps a missing model or an unset value to false.
        boolean isAllDay = safeUnbox(observe(0, hasViewModel ? viewModel.isAllDay() : null));
        com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel startTime = observe(1, hasViewModel ? viewModel.getStartTime() : null);
        com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel endTime = observe(2, hasViewModel ? viewModel.getEndTime() : null);
        // The library adapter skips the call when the switch already has that state, so a rebind
        // with an unchanged value does not re-fire the switch's change listener.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(allDaySwitch, isAllDay);
        // The container gets true only when the slot is not all day; with no model, isAllDay is
        // false, so the container gets true and the switch is unchecked.
        VisibilityBinding.setVisibility(mboundView2, !isAllDay);
        // The TimeDisplayModel values go to TimeSlotsBinding as observed; each is null with no
        // model or before a value is set.
        com.callador.momentum.generic.binding.TimeSlotsBinding.setText(btnStartTime, startTime);
        com.callador.momentum.generic.binding.TimeSlotsBinding.setText(btnEndTime, endTime);
    }
}
