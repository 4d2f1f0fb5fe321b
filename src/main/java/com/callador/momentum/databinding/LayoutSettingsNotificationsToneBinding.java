/*
 * Declares the notification tone row's binding: a clickable LinearLayout and a title TextView
 * exposed as public fields, and the type and name strings that the implementation writes into
 * views. The constructor only stores the two views and passes the local field count on to
 * ViewDataBinding, and subclasses supply both setters.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_settings_notifications_tone layout.
 */
public abstract class LayoutSettingsNotificationsToneBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout button;
    @NonNull
    public final android.widget.TextView title;

    @Bindable
    protected java.lang.String mType;

    @Bindable
    protected java.lang.String mName;

    protected LayoutSettingsNotificationsToneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout button
            , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
    }

    public abstract void setType(@Nullable java.lang.String type);

    public abstract void setName(@Nullable java.lang.String name);
}
