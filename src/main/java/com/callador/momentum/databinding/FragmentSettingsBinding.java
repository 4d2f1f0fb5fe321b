/*
 * Exposes the settings screen's three views: the login container, the app-version label and the
 * options list. It has no bindable variables. inflate goes through DataBindingUtil, which picks
 * the binding subclass registered for fragment_settings.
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
 * Binding of the fragment_settings layout.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout containerLogin;
    @NonNull
    public final android.widget.TextView lblAppVersion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout containerLogin
            , android.widget.TextView lblAppVersion
            , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLogin = containerLogin;
        this.lblAppVersion = lblAppVersion;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate applies the default binding component itself, so none is passed
        // here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot);
    }
}
