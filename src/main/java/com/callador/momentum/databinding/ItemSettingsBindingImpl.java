/*
 * Fills one settings row from a SettingDisplayModel: an icon, a title, a subtitle and a switch,
 * where the icon, subtitle and switch can each be hidden. Every change sets the single flag to 1
 * and requests a rebind. executeBindings clears the flag and, if a setting is bound, rewrites all
 * views, using setVisible and isTrue from SettingsBindingSupport.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;

import static com.callador.momentum.databinding.SettingsBindingSupport.*;

/**
 * Binds slots 1 to 3 itself and hands slot 4, the switch, to the superclass, which exposes it as
 * switchStatus.
 */
public class ItemSettingsBindingImpl extends ItemSettingsBinding {

    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ItemSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the icon, title and subtitle at 1 to 3, and the switch at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]);
        mboundView1 = (android.widget.ImageView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.setting == variableId) {
            setSetting((com.callador.momentum.settings.main.display_model.SettingDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSetting(@Nullable com.callador.momentum.settings.main.display_model.SettingDisplayModel setting) {
        this.mSetting = setting;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.setting);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before mSetting is read, so a setSetting that runs during this pass schedules
        // another one.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.callador.momentum.settings.main.display_model.SettingDisplayModel setting = mSetting;
        // With no setting bound, the method returns once the flag is cleared and leaves every view
        // as it was.
        if (setting == null) {
            return;
        }
        mboundView1.setImageDrawable(setting.getIcon());
        // Visibility follows whether getIcon returns a drawable; the drawable is assigned first in
        // either case.
        setVisible(mboundView1, setting.getIcon() != null);
        mboundView2.setText(setting.getTitle());
        mboundView3.setText(setting.getSubtitle());
        setVisible(mboundView3, setting.getSubtitle() != null);
        // The switch is shown only when getStatus is non-null. isTrue then gives the checked
        // state, and getEditable decides whether the switch is enabled.
        setVisible(switchStatus, setting.getStatus() != null);
        switchStatus.setChecked(isTrue(setting.getStatus()));
        switchStatus.setEnabled(setting.getEditable());
    }
}
