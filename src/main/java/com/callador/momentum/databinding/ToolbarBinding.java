/*
 * Declares the toolbar layout's binding with its three views as public fields, and provides the
 * static entry points that create it. inflate builds R.layout.toolbar through
 * ViewDataBinding.inflateInternal with the default DataBindingComponent. bind wraps an already
 * inflated toolbar view, casting the result of the generic bind to this type. The layout binds no
 * variables, so the binding only gives typed access to the left menu, the Toolbar and its title
 * text.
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
 * Binding of the toolbar layout: the toolbar, its left menu and its centred title.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.ActionMenuView leftMenu;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView toolbarTextView;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.ActionMenuView leftMenu,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.TextView toolbarTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftMenu = leftMenu;
        this.toolbar = toolbar;
        this.toolbarTextView = toolbarTextView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return (ToolbarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar);
    }
}
