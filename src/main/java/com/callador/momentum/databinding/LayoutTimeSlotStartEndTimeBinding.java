/*
 * Declares the binding for a time slot's start and end display. It holds two TimeDisplayModel
 * fields and a nullable isAllDay flag, each with a getter here and an abstract setter. The
 * implementation uses these setters to store the value and schedule a rebind. No views are exposed
 * as fields, so the constructor only passes the local field count to ViewDataBinding.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_time_slot_start_end_time: "start → end", or "All day".
 */
public abstract class LayoutTimeSlotStartEndTimeBinding extends ViewDataBinding {

    @Bindable
    protected com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel mStartTime;

    @Bindable
    protected com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel mEndTime;

    /**
     * Null is unboxed to false when bound, so an unset flag shows the start and end times.
     */
    @Bindable
    protected java.lang.Boolean mIsAllDay;

    protected LayoutTimeSlotStartEndTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStartTime(@Nullable com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel startTime);

    @Nullable
    public com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel getStartTime() {
        return mStartTime;
    }

    public abstract void setEndTime(@Nullable com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel endTime);

    @Nullable
    public com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel getEndTime() {
        return mEndTime;
    }

    public abstract void setIsAllDay(@Nullable java.lang.Boolean isAllDay);

    @Nullable
    public java.lang.Boolean getIsAllDay() {
        return mIsAllDay;
    }
}
