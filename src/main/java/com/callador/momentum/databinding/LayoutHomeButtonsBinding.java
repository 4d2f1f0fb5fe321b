/*
 * Declares the typed binding for the home buttons layout and exposes three buttons so the caller
 * can attach its own click handling; the layout declares no variables. An instance comes from
 * inflate, which builds the view tree, or from bind on a view already inflated from this layout,
 * both through the default binding component.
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
 * Binding of layout_home_buttons: the home header's Info, Guide and DAE buttons.
 */
public abstract class LayoutHomeButtonsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnDae;

    @NonNull
    public final android.widget.Button btnGuide;

    @NonNull
    public final android.widget.Button btnInfo;

    /**
     * The buttons arrive already found in the view tree by the concrete binding, which passes zero
     * observed fields.
     */
    protected LayoutHomeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnDae, android.widget.Button btnGuide, android.widget.Button btnInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDae = btnDae;
        this.btnGuide = btnGuide;
        this.btnInfo = btnInfo;
    }

    @NonNull
    public static LayoutHomeButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutHomeButtonsBinding>inflateInternal(inflater, R.layout.layout_home_buttons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeButtonsBinding bind(@NonNull View view) {
        return (LayoutHomeButtonsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_home_buttons);
    }
}
