/*
 * Abstract base of the user profile header binding. It holds the bindable UserProfileViewModel
 * that supplies the name and certificate expiry, exposes the profile row for click handling, and
 * inflates the layout through the library's default component.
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
 * Binding of fragment_user_profile_header: the user name and certificate expiry from UserProfileViewModel.
 */
public abstract class FragmentUserProfileHeaderBinding extends ViewDataBinding {

    /**
     * The clickable profile row; it has no binding expression, so the caller attaches its
     * listener.
     */
    @NonNull
    public final android.widget.LinearLayout btnProfile;

    /**
     * Set through the implementation's setViewModel, which also schedules a rebind; it is null
     * until then.
     */
    @Bindable
    protected com.callador.momentum.user.profile.view_model.UserProfileViewModel mViewModel;

    /**
     * The implementation passes 2 local fields, one per observed LiveData.
     */
    protected FragmentUserProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProfile = btnProfile;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.user.profile.view_model.UserProfileViewModel viewModel);

    @Nullable
    public com.callador.momentum.user.profile.view_model.UserProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentUserProfileHeaderBinding>inflateInternal(inflater, R.layout.fragment_user_profile_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
