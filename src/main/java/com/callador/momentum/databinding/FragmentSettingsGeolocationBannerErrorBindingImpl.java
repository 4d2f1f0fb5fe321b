/*
 * Shows the banner view model's message LiveData in the text view at binding index 1, and rebinds
 * whenever that LiveData changes. setViewModel and onFieldChange only raise mDirtyFlags and ask
 * for a rebind. executeBindings later clears the flag, re-registers the LiveData in local field 0
 * and writes the text.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.SettingsBindingSupport.*;

public class FragmentSettingsGeolocationBannerErrorBindingImpl extends FragmentSettingsGeolocationBannerErrorBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings places the two buttons at indices 2 and 3 by id; index 1, cast to the
        // message TextView below, is not listed here.
        sViewsWithIds.put(R.id.btnChangeSettings, 2);
        sViewsWithIds.put(R.id.btnCollapse, 3);
    }

    private final android.widget.TextView mboundView1;

    /**
     * Any non-zero value means a rebind is pending; -1 only makes the object dirty before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsGeolocationBannerErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSettingsGeolocationBannerErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the message LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]);
        mboundView1 = (android.widget.TextView) bindings[1];
        clearTags(bindings);
        setRootTag(root);
        // Forces the first executeBindings, so the text is set even if no view model is ever
        // supplied.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.SettingsGeolocationBannerErrorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.SettingsGeolocationBannerErrorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) count; any other property id leaves the flags
        // untouched and returns false, so no rebind follows.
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
        synchronized (this) {
            // Cleared before the view model is read, so a change that arrives during this pass
            // sets the flag again and leads to another rebind.
            mDirtyFlags = 0;
        }
        com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.SettingsGeolocationBannerErrorViewModel viewModel = mViewModel;
        // With no view model, null is registered in field 0, which drops any observer left from an
        // earlier view model, and value receives null.
        LiveData<String> message = viewModel == null ? null : viewModel.getMessage();
        updateLiveDataRegistration(0, message);
        mboundView1.setText(value(message));
    }
}
