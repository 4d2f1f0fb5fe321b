/*
 * Abstract binding for item_filter that holds one bindable FilterDisplayModel, which a subclass
 * shows as the filter's name and switch state. The switch is a public final field, so callers
 * reach it without looking the view up. Instances come from inflate, which uses the item_filter
 * layout id and DataBindingUtil's default binding component.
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
 * Binding of item_filter: a filter name with its switch.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchFilter;

    /**
     * Stays null until setFilter runs; the subclass shows null as empty text and an unchecked
     * switch.
     */
    @Bindable
    protected com.callador.momentum.filters.generic.display_model.FilterDisplayModel mFilter;

    protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.switchmaterial.SwitchMaterial switchFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stores the switch exactly as the subclass constructor passes it in.
        this.switchFilter = switchFilter;
    }

    public abstract void setFilter(@Nullable com.callador.momentum.filters.generic.display_model.FilterDisplayModel filter);

    @Nullable
    public com.callador.momentum.filters.generic.display_model.FilterDisplayModel getFilter() {
        return mFilter;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
