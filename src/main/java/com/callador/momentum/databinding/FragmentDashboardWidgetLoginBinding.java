/*
 * Gives the login widget layout typed access to its login button and nothing else; the button is a
 * public final field set once by the constructor, and inflate builds the binding through the
 * default component.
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
 * Binding of fragment_dashboard_widget_login: the invitation to log in.
 */
public abstract class FragmentDashboardWidgetLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLogin;

    /**
     * Takes the button already found in the inflated tree; the subclass passes zero observed slots
     * since nothing is bound.
     */
    protected FragmentDashboardWidgetLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
    }

    @NonNull
    public static FragmentDashboardWidgetLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDashboardWidgetLoginBinding>inflateInternal(inflater, R.layout.fragment_dashboard_widget_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
