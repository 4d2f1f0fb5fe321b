/*
 * Abstract binding for one area row: it holds the bound Area, exposes the tri-state check box as
 * its one public view and inflates item_area with the default binding component.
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
 * Binding of item_area: an area with its tri-state checkbox.
 */
public abstract class ItemAreaBinding extends ViewDataBinding {

    /**
     * bindings[1] of the layout; its state is set from Area.getSelected on each pass.
     */
    @NonNull
    public final com.topjohnwu.widget.IndeterminateCheckBox checkbox;

    @Bindable
    protected ch.callador.core.engagement_management.areas.model.Area mArea;

    protected ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, com.topjohnwu.widget.IndeterminateCheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
    }

    /**
     * ItemAreaBindingImpl stores the area, marks the layout dirty and requests a rebind.
     */
    public abstract void setArea(@Nullable ch.callador.core.engagement_management.areas.model.Area area);

    @Nullable
    public ch.callador.core.engagement_management.areas.model.Area getArea() {
        return mArea;
    }

    @NonNull
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_area, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
