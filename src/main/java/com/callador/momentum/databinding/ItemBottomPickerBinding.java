/*
 * Abstract binding for one bottom picker choice: it holds the BottomPickerItemDisplayModel and
 * builds the binding either by inflating item_bottom_picker or by binding a view already inflated
 * from it, both with the default binding component.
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
import com.callador.momentum.generic.custom_views.bottom_picker.display_model.BottomPickerItemDisplayModel;

/**
 * Binding of item_bottom_picker: one choice, showing its title.
 */
public abstract class ItemBottomPickerBinding extends ViewDataBinding {

    /**
     * Only its title is shown, by ItemBottomPickerBindingImpl.
     */
    @Bindable
    protected BottomPickerItemDisplayModel mItem;

    protected ItemBottomPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable BottomPickerItemDisplayModel item);

    @Nullable
    public BottomPickerItemDisplayModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBottomPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_bottom_picker; the cast assumes the binding
     * found for that layout is an ItemBottomPickerBinding.
     */
    @NonNull
    public static ItemBottomPickerBinding bind(@NonNull View view) {
        return (ItemBottomPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_bottom_picker);
    }
}
