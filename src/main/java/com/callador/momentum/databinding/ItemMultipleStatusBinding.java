/*
 * Abstract binding for item_multiple_status that holds two bindable values, a
 * UserStatusDisplayModel and a selected flag, which a generated subclass writes into the views.
 * Only inflate is offered; it creates the view and its binding in one step through the default
 * DataBindingComponent.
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
 * Binding of item_multiple_status: a next status to choose: colour, icon and label, highlighted when selected.
 */
public abstract class ItemMultipleStatusBinding extends ViewDataBinding {

    @Bindable
    protected com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel mUserStatus;

    /**
     * A primitive, so it defaults to false and getSelected never returns null; the subclass
     * unboxes into it in setVariable.
     */
    @Bindable
    protected boolean mSelected;

    protected ItemMultipleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUserStatus(@Nullable com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel userStatus);

    @Nullable
    public com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel getUserStatus() {
        return mUserStatus;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static ItemMultipleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding type is inferred from the return type, so inflateInternal's result needs no
        // explicit cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_multiple_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
