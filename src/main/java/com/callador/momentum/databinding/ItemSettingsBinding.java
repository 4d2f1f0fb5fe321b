/*
 * Abstract binding for item_settings that exposes its SwitchCompat as a public field and holds one
 * bindable SettingDisplayModel for the generated subclass. inflate goes through
 * DataBindingUtil.inflate, which picks the concrete class for R.layout.item_settings.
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
 * Binding of the item_settings layout.
 */
public abstract class ItemSettingsBinding extends ViewDataBinding {

    /**
     * Public, so the caller can reach the switch directly. Its visibility, checked state and
     * enabled state are set by the subclass from the setting.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchStatus;

    @Bindable
    protected com.callador.momentum.settings.main.display_model.SettingDisplayModel mSetting;

    protected ItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.SwitchCompat switchStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchStatus = switchStatus;
    }

    public abstract void setSetting(@Nullable com.callador.momentum.settings.main.display_model.SettingDisplayModel setting);

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_settings, root, attachToRoot);
    }
}
