/*
 * Gives the app info screen typed access to its version label and two buttons through public final
 * fields that the constructor fills once. Callers create the binding with inflate and then read
 * the fields; there is no bindable variable, so the binding itself never updates these views.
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
 * Binding of fragment_app_info: the version label and the share and website buttons.
 */
public abstract class FragmentAppInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnShare;

    @NonNull
    public final android.widget.Button btnWebsite;

    @NonNull
    public final android.widget.TextView lblAppVersion;

    /**
     * Subclasses pass the views already found in the inflated tree; _localFieldCount is the number
     * of observed slots the base class reserves.
     */
    protected FragmentAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnShare, android.widget.Button btnWebsite, android.widget.TextView lblAppVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShare = btnShare;
        this.btnWebsite = btnWebsite;
        this.lblAppVersion = lblAppVersion;
    }

    @NonNull
    public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAppInfoBinding>inflateInternal(inflater, R.layout.fragment_app_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
