/*
 * Abstract binding for item_filters_type that holds one bindable String title, which a subclass
 * writes into the layout's text view. It also exposes the LinearLayout named layoutFilters as a
 * public final field. Instances come from inflate with the item_filters_type layout id and the
 * default binding component.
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
 * Binding of item_filters_type: a filter type title over its filter rows.
 */
public abstract class ItemFiltersTypeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutFilters;

    /**
     * Stays null until setTitle runs; null shows as no text.
     */
    @Bindable
    protected String mTitle;

    protected ItemFiltersTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutFilters) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stores the container exactly as the subclass constructor passes it in.
        this.layoutFilters = layoutFilters;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ItemFiltersTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filters_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
