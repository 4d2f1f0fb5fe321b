/*
 * Declares the splash error layout's binding: the retry button as a public field and the nullable
 * showNetworkError flag, read back through getShowNetworkError. The implementation supplies the
 * setter, which stores the flag and triggers a rebind of the message.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the configuration error layout: its message tells a network failure from a server one.
 */
public abstract class LayoutSplashErrorBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;
    /**
     * Null is bound as false, which selects the server error message.
     */
    @Bindable
    protected java.lang.Boolean mShowNetworkError;

    protected LayoutSplashErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
    }

    public abstract void setShowNetworkError(@Nullable java.lang.Boolean showNetworkError);

    @Nullable
    public java.lang.Boolean getShowNetworkError() {
        return mShowNetworkError;
    }
}
