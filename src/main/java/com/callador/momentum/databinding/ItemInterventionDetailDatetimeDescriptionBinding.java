/*
 * Declares the two variables of a row that shows a datetime pair above a plain description. The
 * implementing subclass provides the setters and turns them into view updates, while the getters
 * here return whatever was last set, or null before any set.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_intervention_detail_datetime_description: a time (marked when changed) above a description.
 */
public abstract class ItemInterventionDetailDatetimeDescriptionBinding extends ViewDataBinding {

    @Bindable
    protected ch.callador.core.generic.data_class.StringPair mDatetime;

    @Bindable
    protected String mDescription;

    /**
     * _localFieldCount is the number of observable slots the subclass needs; the Impl passes 0.
     */
    protected ItemInterventionDetailDatetimeDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDatetime(@Nullable ch.callador.core.generic.data_class.StringPair datetime);

    @Nullable
    public ch.callador.core.generic.data_class.StringPair getDatetime() {
        return mDatetime;
    }

    public abstract void setDescription(@Nullable String description);

    @Nullable
    public String getDescription() {
        return mDescription;
    }
}
