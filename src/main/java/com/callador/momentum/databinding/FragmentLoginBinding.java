/*
 * Declares the login screen's handles: the privacy TextView, the binding of the included login
 * form and the LoginViewModel slot. inflate builds the layout and returns the matching subclass,
 * which forwards the view model to the included form whenever it rebinds.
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
 * Binding of fragment_login: the login form (an included layout_login) and the terms and privacy text.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnPrivacyPolicy;

    /**
     * Typed as a nested binding rather than a View, so the included form's variables and bindings
     * can be driven from this binding.
     */
    @NonNull
    public final LayoutLoginBinding layoutLogin;

    /**
     * Last view model given to setLoginViewModel; null until set, and passed on to layoutLogin at
     * each bind.
     */
    @Bindable
    protected com.callador.momentum.login.regular.view_model.LoginViewModel mLoginViewModel;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnPrivacyPolicy, LayoutLoginBinding layoutLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.layoutLogin = layoutLogin;
    }

    /**
     * Setting it marks this binding dirty and schedules a rebind; the included form receives the
     * new value during that bind.
     */
    public abstract void setLoginViewModel(@Nullable com.callador.momentum.login.regular.view_model.LoginViewModel loginViewModel);

    @Nullable
    public com.callador.momentum.login.regular.view_model.LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
