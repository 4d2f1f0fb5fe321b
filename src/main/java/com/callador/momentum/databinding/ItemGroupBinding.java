/*
 * Abstract binding for item_group that holds two bindable variables, a Group and a nullable
 * Boolean canAccessAreas, and exposes the row's CheckBox as a public field. A subclass derives
 * three things from them: the checkbox state, the group name, and the visibility of an extra view.
 * Instances come from inflate, which uses the item_group layout id and the default binding
 * component.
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
 * Binding of item_group: a group of an engagement profile with its checkbox.
 */
public abstract class ItemGroupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox checkbox;

    /**
     * Stays null until setGroup runs; the subclass treats null as unselected and not selectable.
     */
    @Bindable
    protected ch.callador.core.engagement_management.groups.model.Group mGroup;

    /**
     * This is a boxed Boolean, so it may be null; the subclass unboxes null as false.
     */
    @Bindable
    protected java.lang.Boolean mCanAccessAreas;

    protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
    }

    /**
     * In the subclass, setting either variable leads to a full rebind of the row.
     */
    public abstract void setGroup(@Nullable ch.callador.core.engagement_management.groups.model.Group group);

    @Nullable
    public ch.callador.core.engagement_management.groups.model.Group getGroup() {
        return mGroup;
    }

    public abstract void setCanAccessAreas(@Nullable java.lang.Boolean canAccessAreas);

    @Nullable
    public java.lang.Boolean getCanAccessAreas() {
        return mCanAccessAreas;
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
