/*
 * Declares the typed binding for the info layout, which has no variables and exposes no views, so
 * the binding only gives access to the root. Instances come from inflate, which builds the view
 * tree, or from bind on a view already inflated from this layout, both through the default binding
 * component.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of layout_info: the static introduction of the info screen.
 */
public abstract class LayoutInfoBinding extends ViewDataBinding {

    protected LayoutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutInfoBinding>inflateInternal(inflater, R.layout.layout_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutInfoBinding bind(@NonNull View view) {
        return (LayoutInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_info);
    }
}
