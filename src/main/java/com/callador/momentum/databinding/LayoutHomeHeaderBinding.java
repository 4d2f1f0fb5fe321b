/*
 * Declares the typed binding for the home header layout, holding one bindable variable: the user
 * profile view model, from which the concrete binding reads the name and the certificate expiry.
 * setUserViewModel is abstract so the subclass can flag the change and request a rebind; the
 * getter only returns the stored reference. Instances come from inflate or from bind on a view
 * already inflated from this layout.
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
 * Binding of layout_home_header: the logged-in user's name and certificate expiry.
 */
public abstract class LayoutHomeHeaderBinding extends ViewDataBinding {

    @Bindable
    protected com.callador.momentum.user.profile.view_model.UserProfileViewModel mUserViewModel;

    /**
     * The local field count sizes the slots for the LiveData values the subclass observes.
     */
    protected LayoutHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUserViewModel(@Nullable com.callador.momentum.user.profile.view_model.UserProfileViewModel userViewModel);

    @Nullable
    public com.callador.momentum.user.profile.view_model.UserProfileViewModel getUserViewModel() {
        return mUserViewModel;
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_home_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeHeaderBinding bind(@NonNull View view) {
        return (LayoutHomeHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_home_header);
    }
}
