/*
 * Abstract binding for the home screen. It exposes the buttons, the cantons grid, the container
 * shown after login, and three child bindings for the included header, header-button and login
 * layouts. Two bindable view models, one for login and one for the user profile, are set through
 * abstract setters; the subclass forwards the login model to the login form and the profile model
 * to the header. Instances come from inflate for a new view tree or from bind for an existing one,
 * both with the default binding component.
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
 * Binding of frag_home: header buttons, the login form (logged out) or the user's header, profile and logout (logged in), cantons and user manual.
 */
public abstract class FragHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLogout;

    @NonNull
    public final android.widget.Button btnProfile;

    @NonNull
    public final android.widget.Button btnUserManual;

    @NonNull
    public final android.widget.GridView cantonsGridView;

    /**
     * Child binding of the included header layout, rebound inside this binding's pass with the
     * profile view model.
     */
    @NonNull
    public final LayoutHomeHeaderBinding layoutHeader;

    @NonNull
    public final LayoutHomeButtonsBinding layoutHeaderButtons;

    /**
     * Child binding of the included login form, which receives the login view model during this
     * binding's pass.
     */
    @NonNull
    public final LayoutLoginHomeBinding layoutLogin;

    /**
     * Taken from slot 3 of the subclass's bindings array, the view that also contains the included
     * header.
     */
    @NonNull
    public final android.widget.LinearLayout layoutLoginSuccessful;

    @Bindable
    protected com.callador.momentum.login.regular.view_model.LoginViewModel mLoginViewModel;

    @Bindable
    protected com.callador.momentum.user.profile.view_model.UserProfileViewModel mUserViewModel;

    /**
     * Arguments arrive in the order of the declared fields, not in the order of the subclass's
     * binding slots.
     */
    protected FragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLogout, android.widget.Button btnProfile, android.widget.Button btnUserManual, android.widget.GridView cantonsGridView, LayoutHomeHeaderBinding layoutHeader, LayoutHomeButtonsBinding layoutHeaderButtons, LayoutLoginHomeBinding layoutLogin, android.widget.LinearLayout layoutLoginSuccessful) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.btnProfile = btnProfile;
        this.btnUserManual = btnUserManual;
        this.cantonsGridView = cantonsGridView;
        this.layoutHeader = layoutHeader;
        this.layoutHeaderButtons = layoutHeaderButtons;
        this.layoutLogin = layoutLogin;
        this.layoutLoginSuccessful = layoutLoginSuccessful;
    }

    public abstract void setLoginViewModel(@Nullable com.callador.momentum.login.regular.view_model.LoginViewModel loginViewModel);

    @Nullable
    public com.callador.momentum.login.regular.view_model.LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    public abstract void setUserViewModel(@Nullable com.callador.momentum.user.profile.view_model.UserProfileViewModel userViewModel);

    @Nullable
    public com.callador.momentum.user.profile.view_model.UserProfileViewModel getUserViewModel() {
        return mUserViewModel;
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeBinding bind(@NonNull View view) {
        return (FragHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_home);
    }
}
