/*
 * Declares the web view screen's binding fields, which the generated subclass fills in, and two
 * static entry points. inflate creates the layout with no parent, and bind attaches a binding to
 * an existing view; both use the default binding component.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of activity_webview: the included toolbar above a web view.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final android.webkit.WebView webView;

    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding includeToolbar, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must attach the root itself, for
        // example by passing it to setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        // Resolves the binding through the layout id, so the view must be the root inflated from
        // activity_webview for the cast to hold.
        return (ActivityWebviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_webview);
    }
}
