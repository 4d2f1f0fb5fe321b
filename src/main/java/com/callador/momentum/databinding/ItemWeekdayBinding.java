/*
 * Declares the binding for item_weekday around one bindable WeekDayDisplayModel, from which a
 * subclass takes the short name and the selected state of a day. inflate creates that subclass
 * from R.layout.item_weekday with the default binding component. getWeekDay returns the model set
 * last, or null.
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
 * Binding of item_weekday: one day of the week picker.
 */
public abstract class ItemWeekdayBinding extends ViewDataBinding {

    /**
     * Null is allowed; the subclass then passes a null name to its helper and draws the day
     * unselected.
     */
    @Bindable
    protected com.callador.momentum.engagement_management.timeslot.display_model.WeekDayDisplayModel mWeekDay;

    protected ItemWeekdayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWeekDay(@Nullable com.callador.momentum.engagement_management.timeslot.display_model.WeekDayDisplayModel weekDay);

    @Nullable
    public com.callador.momentum.engagement_management.timeslot.display_model.WeekDayDisplayModel getWeekDay() {
        return mWeekDay;
    }

    @NonNull
    public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_weekday, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
