/*
 * Shows the edited time frame from seven LiveData values of a TimeFrameViewModel. setViewModel
 * stores the model and marks the binding dirty. executeBindings registers each LiveData in its own
 * local slot through observe and writes the texts. It then hands the time values to the nested
 * time slot binding and runs that binding in the same pass. Any observed change marks everything
 * dirty, so every pass recomputes the whole layout, and lifecycle owner, invalidation and pending
 * state are forwarded to or combined with the nested binding.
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

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Binds the days, hours, group and areas of the edited time frame; the areas row is enabled once a group is chosen.
 */
public class FragmentEngagementTimeframeBindingImpl extends FragmentEngagementTimeframeBinding {

    /**
     * Ten slots in all; the included layout's binding is stored at slot 6.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits inside the view at slot 1, the time slots row, and its binding goes to
        // slot 6 with layout layout_time_slot_start_end_time.
        sIncludes.setIncludes(1, new String[]{"layout_time_slot_start_end_time"}, new int[]{6}, new int[]{R.layout.layout_time_slot_start_end_time});
        // Views found by id rather than by tag: the groups row at 7, save at 8 and delete at 9.
        sViewsWithIds.put(R.id.btnGroups, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
        sViewsWithIds.put(R.id.btnDelete, 9);
    }

    /**
     * Text views for the week days, the group and the areas, at slots 2, 3 and 5.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView5;

    /**
     * Only zero versus non-zero matters here: every marking path writes 1 and executeBindings
     * writes 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentEngagementTimeframeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentEngagementTimeframeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 matches observe slots 0 to 6; an added LiveData needs a new
        // slot and this count raised.
        super(bindingComponent, root, 7
                , (android.widget.LinearLayout) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (LayoutTimeSlotStartEndTimeBinding) bindings[6]);
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView5 = (android.widget.TextView) bindings[5];
        // Makes timeSlot a child of this binding, so its own rebind requests go through this one.
        setContainedBinding(timeSlot);
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The nested binding is invalidated too, so its values are recomputed on the next pass.
        timeSlot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here.
        return timeSlot.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.engagement_management.timeframe.detail.view_model.TimeFrameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.engagement_management.timeframe.detail.view_model.TimeFrameViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the owner too, or its LiveData is not observed.
        timeSlot.setLifecycleOwner(lifecycleOwner);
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

    /**
     * Observes liveData in slot localFieldId (dropping what the slot observed before) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        // Example: observe(3, null) when the model is gone drops slot 3's observer and returns
        // null.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.callador.momentum.engagement_management.timeframe.detail.view_model.TimeFrameViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        java.util.List<com.callador.momentum.engagement_management.timeslot.display_model.WeekDayShortNameDisplayModel> weekDays = observe(0, hasViewModel ? viewModel.getWeekDays() : null);
        com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel startTime = observe(1, hasViewModel ? viewModel.getStartTime() : null);
        com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel endTime = observe(2, hasViewModel ? viewModel.getEndTime() : null);
        java.lang.Boolean isAllDay = observe(3, hasViewModel ? viewModel.isAllDay() : null);
        ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup group = observe(4, hasViewModel ? viewModel.getGroup() : null);
        java.util.List<ch.callador.core.engagement_management.timeframe.model.TimeFrameArea> areas = observe(5, hasViewModel ? viewModel.getAreas() : null);
        // A missing model or value unboxes to false, which leaves the areas row disabled.
        boolean isAreasEnabled = safeUnbox(observe(6, hasViewModel ? viewModel.isAreasEnabled() : null));
        com.callador.momentum.generic.binding.TimeFrameBinding.setWeekDaysShortNameText(mboundView2, weekDays);
        // Values are set on the nested binding before executeBindingsOn below, so it renders them
        // in this same pass.
        timeSlot.setStartTime(startTime);
        timeSlot.setEndTime(endTime);
        timeSlot.setIsAllDay(isAllDay);
        com.callador.momentum.generic.binding.TimeFrameBinding.setTimeFrameSelectedGroupText(mboundView3, group);
        com.callador.momentum.generic.binding.TimeFrameBinding.setTimeFrameSelectedAreasText(mboundView5, areas);
        btnAreas.setEnabled(isAreasEnabled);
        // Example: isAreasEnabled false gives alpha 0.4, a dimmed row; true restores full opacity
        // 1.
        btnAreas.setAlpha(isAreasEnabled ? 1f : 0.4f);
        executeBindingsOn(timeSlot);
    }
}
