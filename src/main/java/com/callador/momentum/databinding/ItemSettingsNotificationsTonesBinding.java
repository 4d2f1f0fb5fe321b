/*
 * Abstract binding for item_settings_notifications_tones that exposes a name TextView and a check
 * ImageView as public fields. It declares no bindable variables, so the caller sets both views
 * itself. inflate goes through DataBindingUtil.inflate for
 * R.layout.item_settings_notifications_tones.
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
 * Binding of the item_settings_notifications_tones layout.
 */
public abstract class ItemSettingsNotificationsTonesBinding extends ViewDataBinding {

    /**
     * An ImageView rather than a CompoundButton, so it holds no checked state of its own.
     */
    @NonNull
    public final android.widget.ImageView checkBox;
    @NonNull
    public final android.widget.TextView txtName;

    protected ItemSettingsNotificationsTonesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView checkBox
            , android.widget.TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.txtName = txtName;
    }

    @NonNull
    public static ItemSettingsNotificationsTonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_settings_notifications_tones, root, attachToRoot);
    }
}
