/*
 * Abstract binding for one key and value row: it holds the bound display model and inflates
 * item_additional_info with the default binding component, while the subclass supplies
 * setAdditionalInfo and writes the views.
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
 * Binding of item_additional_info: one additional information: key and value, marked when changed.
 */
public abstract class ItemAdditionalInfoBinding extends ViewDataBinding {

    /**
     * Read by ItemAdditionalInfoBindingImpl on each binding pass; while it is null both texts are
     * set to null.
     */
    @Bindable
    protected com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoItemDisplayModel mAdditionalInfo;

    protected ItemAdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * ItemAdditionalInfoBindingImpl stores the value, marks the layout dirty and requests a
     * rebind; the getter below only returns the stored model.
     */
    public abstract void setAdditionalInfo(@Nullable com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoItemDisplayModel additionalInfo);

    @Nullable
    public com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoItemDisplayModel getAdditionalInfo() {
        return mAdditionalInfo;
    }

    @NonNull
    public static ItemAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, in which case LayoutInflater gives the row no layout parameters from a
        // parent; attachToRoot true adds the row to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_additional_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
