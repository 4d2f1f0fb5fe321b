/*
 * Declares the typed binding for the login form layout. It exposes the four buttons and the email
 * and password fields to the caller, and holds one bindable variable, the login view model.
 * setLoginViewModel is abstract so the concrete binding can flag the change and rebind, linking
 * the fields both ways to the view model's LiveData. Instances come from inflate through the
 * default binding component.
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
 * Binding of layout_login: email and password fields bound both ways to the LoginViewModel, and the form buttons.
 */
public abstract class LayoutLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLogin;

    @NonNull
    public final android.widget.Button btnPasswordRecover;

    @NonNull
    public final android.widget.Button btnRegister;

    @NonNull
    public final android.widget.Button btnUserManual;

    @NonNull
    public final android.widget.EditText edtPassword;

    @NonNull
    public final android.widget.EditText edtUser;

    /**
     * Read by the concrete binding's text watchers; while it is null, typed text is not stored
     * anywhere.
     */
    @Bindable
    protected com.callador.momentum.login.regular.view_model.LoginViewModel mLoginViewModel;

    /**
     * The views arrive in this parameter order, which the concrete binding fills from its bindings
     * array; the local field count sizes its observed LiveData slots.
     */
    protected LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLogin, android.widget.Button btnPasswordRecover, android.widget.Button btnRegister, android.widget.Button btnUserManual, android.widget.EditText edtPassword, android.widget.EditText edtUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnPasswordRecover = btnPasswordRecover;
        this.btnRegister = btnRegister;
        this.btnUserManual = btnUserManual;
        this.edtPassword = edtPassword;
        this.edtUser = edtUser;
    }

    public abstract void setLoginViewModel(@Nullable com.callador.momentum.login.regular.view_model.LoginViewModel loginViewModel);

    @Nullable
    public com.callador.momentum.login.regular.view_model.LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @NonNull
    public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
