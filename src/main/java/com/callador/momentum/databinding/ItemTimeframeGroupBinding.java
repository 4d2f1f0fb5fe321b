/*
 * Declares the binding contract for the item_timeframe_group layout. It holds one bindable Group
 * and leaves the setter abstract, so a subclass decides how the views are refreshed. inflate
 * builds that subclass through the data binding library's default component.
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
 * Binding of item_timeframe_group: a group a time frame can be given.
 */
public abstract class ItemTimeframeGroupBinding extends ViewDataBinding {

    /**
     * Read by the subclass on each bind. It may be null, in which case
     * ItemTimeframeGroupBindingImpl draws an unchecked, fully opaque row with no name.
     */
    @Bindable
    protected ch.callador.core.engagement_management.groups.model.Group mGroup;

    protected ItemTimeframeGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGroup(@Nullable ch.callador.core.engagement_management.groups.model.Group group);

    @Nullable
    public ch.callador.core.engagement_management.groups.model.Group getGroup() {
        return mGroup;
    }

    @NonNull
    public static ItemTimeframeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_timeframe_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
