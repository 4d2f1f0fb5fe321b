/*
 * Declares the binding for layout_active_user_status around one bindable UserStatusDisplayModel,
 * from which a subclass draws the status row. Unlike the item bindings, it offers no inflate
 * method of its own.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_active_user_status: the user's current status: icon and label on the status colour, shown when visible.
 */
public abstract class LayoutActiveUserStatusBinding extends ViewDataBinding {

    /**
     * Null is allowed, and the subclass then hides the row because visibility receives false.
     */
    @Bindable
    protected com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel mCurrentUserStatus;

    protected LayoutActiveUserStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCurrentUserStatus(@Nullable com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel currentUserStatus);

    @Nullable
    public com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel getCurrentUserStatus() {
        return mCurrentUserStatus;
    }
}
