/*
 * Declares the variables of a plain mission field row, a title string and a description pair, with
 * a static inflate for its layout. The subclass implements both setters and binds the values to
 * the views. The getters return the last value set, or null before any set.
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
 * Binding of item_intervention_detail_title_description: a field of the mission: title and value, marked when changed.
 */
public abstract class ItemInterventionDetailTitleDescriptionBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;

    /**
     * Held as a StringPair, the same type the other rows pass to their change-marking text helper.
     */
    @Bindable
    protected ch.callador.core.generic.data_class.StringPair mDescription;

    protected ItemInterventionDetailTitleDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setDescription(@Nullable ch.callador.core.generic.data_class.StringPair description);

    @Nullable
    public ch.callador.core.generic.data_class.StringPair getDescription() {
        return mDescription;
    }

    @NonNull
    public static ItemInterventionDetailTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal resolves the binding class for this layout id with the default
        // component. root and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_intervention_detail_title_description, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
