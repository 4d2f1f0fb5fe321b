/*
 * Holds the views of the time slot screen that other code uses directly: the all-day switch, the
 * start and end buttons, the days list and the recap list. inflate builds the concrete binding
 * through the data binding library; setViewModel is left to the subclass, and getViewModel returns
 * whatever was last stored.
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
 * Binding of fragment_engagement_timeslot: the days, the all-day switch, the start and end buttons and the recap.
 */
public abstract class FragmentEngagementTimeslotBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat allDaySwitch;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnEndTime;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnStartTime;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView daysRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recapRecyclerView;

    /**
     * Last model passed to setViewModel, null until one is set; read on every rebind.
     */
    @Bindable
    protected com.callador.momentum.engagement_management.timeslot.view_model.TimeSlotViewModel mViewModel;

    /**
     * _localFieldCount sets the number of observer slots; FragmentEngagementTimeslotBindingImpl
     * passes 3. Each view field is final and assigned once here.
     */
    protected FragmentEngagementTimeslotBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat allDaySwitch, com.google.android.material.button.MaterialButton btnEndTime, com.google.android.material.button.MaterialButton btnStartTime, androidx.recyclerview.widget.RecyclerView daysRecyclerView, androidx.recyclerview.widget.RecyclerView recapRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allDaySwitch = allDaySwitch;
        this.btnEndTime = btnEndTime;
        this.btnStartTime = btnStartTime;
        this.daysRecyclerView = daysRecyclerView;
        this.recapRecyclerView = recapRecyclerView;
    }

    /**
     * Implementations store the model and request a rebind; null is allowed and clears the bound
     * values.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.engagement_management.timeslot.view_model.TimeSlotViewModel viewModel);

    @Nullable
    public com.callador.momentum.engagement_management.timeslot.view_model.TimeSlotViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; adapters come from
     * DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentEngagementTimeslotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_engagement_timeslot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
