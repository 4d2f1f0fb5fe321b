/*
 * Abstract base of the logged-out settings header binding. It has no variables and only exposes
 * the login button so that code outside the layout can react to it; inflate builds it through the
 * library's default component.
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
 * Binding of fragment_user_not_logged_header: the settings header shown while logged out.
 */
public abstract class FragmentUserNotLoggedHeaderBinding extends ViewDataBinding {

    /**
     * Non-null after construction; click handling is attached from outside, because the layout
     * binds nothing to it.
     */
    @NonNull
    public final android.widget.Button btnLogin;

    /**
     * _localFieldCount is passed through to the base class; the implementation uses 0 since
     * nothing is observed.
     */
    protected FragmentUserNotLoggedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
    }

    @NonNull
    public static FragmentUserNotLoggedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentUserNotLoggedHeaderBinding>inflateInternal(inflater, R.layout.fragment_user_not_logged_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
