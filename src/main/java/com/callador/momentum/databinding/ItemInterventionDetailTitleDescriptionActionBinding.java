/*
 * Declares the variables of a mission field row with an action: a title string, a description pair
 * and a drawable resource id for the icon. It also exposes the clickable action container and the
 * icon view to callers. The subclass implements the setters. The getters return the last value
 * set, or null or 0 before any set, and inflate builds the binding from the layout with the
 * default component.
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
 * Binding of item_intervention_detail_title_description_action: a field of the mission with an action icon; no title row without title.
 */
public abstract class ItemInterventionDetailTitleDescriptionActionBinding extends ViewDataBinding {

    /**
     * The clickable area is a LinearLayout, so a listener set here covers the whole container
     * rather than just the icon.
     */
    @NonNull
    public final android.widget.LinearLayout btnAction;

    @NonNull
    public final android.widget.ImageView imgIcon;

    @Bindable
    protected String mTitle;

    @Bindable
    protected ch.callador.core.generic.data_class.StringPair mDescription;

    /**
     * The subclass treats 0 as no icon resource and then leaves the icon unchanged.
     */
    @Bindable
    protected int mActionImageResId;

    protected ItemInterventionDetailTitleDescriptionActionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnAction, android.widget.ImageView imgIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.imgIcon = imgIcon;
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

    /**
     * Takes a primitive int, so the setVariable path turns a null Integer into 0 before calling
     * it.
     */
    public abstract void setActionImageResId(int actionImageResId);

    public int getActionImageResId() {
        return mActionImageResId;
    }

    @NonNull
    public static ItemInterventionDetailTitleDescriptionActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_intervention_detail_title_description_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
