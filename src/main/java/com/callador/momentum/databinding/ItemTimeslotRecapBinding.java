/*
 * Declares the binding for item_timeslot_recap around one bindable TimeSlotRecapDisplayModel. A
 * subclass turns that model into a week day label and a time slot text. The abstract setter lets
 * the subclass mark itself dirty, and inflate creates it from R.layout.item_timeslot_recap with
 * the default binding component.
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
 * Binding of item_timeslot_recap: a day and the hours covered on it.
 */
public abstract class ItemTimeslotRecapBinding extends ViewDataBinding {

    /**
     * Null is accepted; the subclass then passes null as both the week day and the time slot to
     * its binding helpers.
     */
    @Bindable
    protected com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotRecapDisplayModel mTimeSlotRecap;

    protected ItemTimeslotRecapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTimeSlotRecap(@Nullable com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotRecapDisplayModel timeSlotRecap);

    @Nullable
    public com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotRecapDisplayModel getTimeSlotRecap() {
        return mTimeSlotRecap;
    }

    @NonNull
    public static ItemTimeslotRecapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_timeslot_recap, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
