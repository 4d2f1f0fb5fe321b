/*
 * Abstract binding for the item_more layout that holds the bindable MoreItemDisplayModel, which a
 * generated subclass turns into an icon and a title. inflate and bind both use the default
 * DataBindingComponent, and the library picks the concrete class registered for
 * R.layout.item_more.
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
 * Binding of one More entry: its icon and title.
 */
public abstract class ItemMoreBinding extends ViewDataBinding {

    /**
     * Read through getItem; it is written only by the subclass's setItem, which also schedules the
     * rebind.
     */
    @Bindable
    protected com.callador.momentum.bottom_navigation_view.more.display_model.MoreItemDisplayModel mItem;

    protected ItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when it is true, the new view is added to root.
        return ViewDataBinding.<ItemMoreBinding>inflateInternal(inflater, R.layout.item_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMoreBinding bind(@NonNull View view) {
        // The view passed in must come from item_more for the library to return a binding of this
        // type.
        return (ItemMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_more);
    }

    public abstract void setItem(@Nullable com.callador.momentum.bottom_navigation_view.more.display_model.MoreItemDisplayModel item);

    @Nullable
    public com.callador.momentum.bottom_navigation_view.more.display_model.MoreItemDisplayModel getItem() {
        return mItem;
    }
}
