/*
 * Declares the binding for the time frame editing screen. The buttons and rows found by id are
 * public final fields, and the included start and end time layout is exposed as its own nested
 * binding. A TimeFrameViewModel is the bindable variable that a subclass applies in setViewModel.
 * inflate builds the whole tree, nested layout included, and returns the binding.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of fragment_engagement_timeframe: the edited time frame and its buttons.
 */
public abstract class FragmentEngagementTimeframeBinding extends ViewDataBinding {

    /**
     * The areas row; the subclass enables or dims it from the view model.
     */
    @NonNull
    public final android.widget.LinearLayout btnAreas;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnDelete;

    @NonNull
    public final android.widget.LinearLayout btnGroups;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;

    /**
     * The row that holds the included time slot layout.
     */
    @NonNull
    public final android.widget.LinearLayout btnTimeSlots;

    /**
     * Binding of the included layout_time_slot_start_end_time; the subclass feeds it the start,
     * end and all-day values and runs its bindings in the same pass.
     */
    @NonNull
    public final LayoutTimeSlotStartEndTimeBinding timeSlot;

    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected com.callador.momentum.engagement_management.timeframe.detail.view_model.TimeFrameViewModel mViewModel;

    protected FragmentEngagementTimeframeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnAreas, com.google.android.material.button.MaterialButton btnDelete, android.widget.LinearLayout btnGroups, com.google.android.material.button.MaterialButton btnSave, android.widget.LinearLayout btnTimeSlots, LayoutTimeSlotStartEndTimeBinding timeSlot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAreas = btnAreas;
        this.btnDelete = btnDelete;
        this.btnGroups = btnGroups;
        this.btnSave = btnSave;
        this.btnTimeSlots = btnTimeSlots;
        this.timeSlot = timeSlot;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.engagement_management.timeframe.detail.view_model.TimeFrameViewModel viewModel);

    @Nullable
    public com.callador.momentum.engagement_management.timeframe.detail.view_model.TimeFrameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEngagementTimeframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_engagement_timeframe, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
