/*
 * Declares the binding for the dashboard profile widget layout. The profile button found by its id
 * is a public final field, and a UserProfileViewModel is the bindable variable that a subclass
 * must apply in setViewModel. inflate builds the layout and returns it with this binding attached.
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
 * Binding of fragment_dashboard_widget_profile: the user name and certificate expiry from UserProfileViewModel.
 */
public abstract class FragmentDashboardWidgetProfileBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view mapped by its id; public, so code outside the
     * binding can reach it.
     */
    @NonNull
    public final android.widget.LinearLayout btnProfile;

    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Bindable
    protected com.callador.momentum.user.profile.view_model.UserProfileViewModel mViewModel;

    protected FragmentDashboardWidgetProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProfile = btnProfile;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.user.profile.view_model.UserProfileViewModel viewModel);

    @Nullable
    public com.callador.momentum.user.profile.view_model.UserProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDashboardWidgetProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDashboardWidgetProfileBinding>inflateInternal(inflater, R.layout.fragment_dashboard_widget_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
