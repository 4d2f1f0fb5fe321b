/*
 * Declares the typed binding for the error layout. It exposes the retry button and holds two
 * bindable strings, a title and a message. Their setters are abstract so the concrete binding can
 * flag the change and schedule a rebind. Instances come from inflate, which builds the view tree,
 * or from bind, which wraps a view already inflated from this layout; both use the default binding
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
 * Binding of layout_error: a title, a message and a retry button.
 */
public abstract class LayoutErrorBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;
    @Bindable
    protected String mErrorTitle;
    /**
     * Written by the subclass setter, which also flags it dirty; a direct assignment would not
     * reach the text view on its own.
     */
    @Bindable
    protected String mErrorMessage;

    protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
    }

    public abstract void setErrorTitle(@Nullable String errorTitle);

    public abstract void setErrorMessage(@Nullable String errorMessage);

    @Nullable
    public String getErrorTitle() {
        return mErrorTitle;
    }

    @Nullable
    public String getErrorMessage() {
        return mErrorMessage;
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutErrorBinding bind(@NonNull View view) {
        return (LayoutErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_error);
    }
}
