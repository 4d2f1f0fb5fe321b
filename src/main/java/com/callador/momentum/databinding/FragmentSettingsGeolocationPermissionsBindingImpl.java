/*
 * Shows two permission statuses, location service and location permission, each as a coloured
 * status text plus a description. The status helper registers the three LiveData of one status in
 * consecutive local fields and writes both text views, so executeBindings is just two helper
 * calls. A change in any registered LiveData reaches onFieldChange, marks the binding dirty and
 * leads to a full pass over both statuses.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.SettingsBindingSupport.*;

public class FragmentSettingsGeolocationPermissionsBindingImpl extends FragmentSettingsGeolocationPermissionsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map the two rows to indices 5 and 6; the four status and description texts fill
        // indices 1 to 4 of the seven-slot array.
        sViewsWithIds.put(R.id.btnGpsSettings, 5);
        sViewsWithIds.put(R.id.btnGeolocationPermissionsSettings, 6);
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public FragmentSettingsGeolocationPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSettingsGeolocationPermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, three per status: 0–2 for the location service and 3–5 for the
        // location permission. Index 6 goes to btnGeolocationPermissionsSettings and index 5 to
        // btnGpsSettings, because the base constructor lists them in that order.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]);
        // Texts 1 and 2 are the location-service status and description, and 3 and 4 the
        // permission pair, as the status calls below pair them.
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.TextView) bindings[4];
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
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.SettingsGeolocationPermissionsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.SettingsGeolocationPermissionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.SettingsGeolocationPermissionsViewModel viewModel = mViewModel;
        // Without a view model every LiveData is null, which clears all six registrations.
        boolean hasViewModel = viewModel != null;
        status(0, mboundView1, mboundView2, hasViewModel ? viewModel.getLocationServiceStatus() : null,
                hasViewModel ? viewModel.getLocationServiceColor() : null, hasViewModel ? viewModel.getLocationServiceDescription() : null);
        // Starts at 3, so its fields 3, 4 and 5 follow the first status's 0 to 2 without overlap;
        // a start of 4 would need a local field count of 7.
        status(3, mboundView3, mboundView4, hasViewModel ? viewModel.getLocationPermission() : null,
                hasViewModel ? viewModel.getLocationPermissionColor() : null, hasViewModel ? viewModel.getLocationPermissionDescription() : null);
    }

    /**
     * A status with its colour and description, observed in the local fields field to field + 2.
     */
    private void status(int field, TextView statusView, TextView descriptionView, @Nullable LiveData<String> status,
            @Nullable LiveData<Integer> color, @Nullable LiveData<String> description) {
        // Each registration replaces the previous LiveData in its field, so switching view models
        // leaves no stale observer.
        updateLiveDataRegistration(field, status);
        updateLiveDataRegistration(field + 1, color);
        updateLiveDataRegistration(field + 2, description);
        Integer colorValue = value(color);
        statusView.setText(value(status));
        // A null colour becomes 0 instead of being unboxed, which would throw
        // NullPointerException.
        statusView.setTextColor(colorValue == null ? 0 : colorValue);
        // Only the status view gets a colour; the description's colour is not set here.
        descriptionView.setText(value(description));
    }
}
