/*
 * Turns the optimizations view model into three coloured status texts and two row visibilities.
 * Each status pairs a text LiveData with a colour LiveData through the status helper, which
 * registers both as adjacent local fields. Two Boolean LiveData decide whether the data-background
 * and auto-start rows are shown. Every registered change goes through onFieldChange, which dirties
 * the binding so the next executeBindings rewrites all views.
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

public class FragmentSettingsGeolocationOptimizationsBindingImpl extends FragmentSettingsGeolocationOptimizationsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the battery row is found by id, at index 6; the other rows and the texts come from
        // mapBindings at indices 1 to 5.
        sViewsWithIds.put(R.id.btnBatteryOptimization, 6);
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public FragmentSettingsGeolocationOptimizationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSettingsGeolocationOptimizationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields: 0–1, 2–3 and 4–5 are the three text/colour pairs, and 6 and 7 are
        // the two visibility flags. Any index used in executeBindings must stay below this count.
        // Index 5 becomes btnAutoStart and index 3 btnDataBackgroundRestriction, following the
        // base constructor's parameter order.
        super(bindingComponent, root, 8
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]);
        // Indices 1, 2 and 4 are the three status texts; each is passed to status with its own
        // field pair.
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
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
            setViewModel((com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.SettingsOptimizationsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.SettingsOptimizationsViewModel viewModel) {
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
        com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.SettingsOptimizationsViewModel viewModel = mViewModel;
        // A null view model makes every LiveData argument null, so each registration is dropped
        // and the views receive whatever value yields for null.
        boolean hasViewModel = viewModel != null;
        status(0, mboundView1, hasViewModel ? viewModel.isIgnoringBatteryOptimizations() : null, hasViewModel ? viewModel.isIgnoringBatteryOptimizationsColor() : null);
        // Field pairs step by two: status(2, …) uses fields 2 and 3 and status(4, …) uses fields 4
        // and 5, so no pair overlaps another.
        status(2, mboundView2, hasViewModel ? viewModel.isPowerSaveOptimizations() : null, hasViewModel ? viewModel.isPowerSaveOptimizationsColor() : null);
        status(4, mboundView4, hasViewModel ? viewModel.isIgnoringBackgroundDataRestrictions() : null, hasViewModel ? viewModel.isIgnoringBackgroundDataRestrictionsColor() : null);
        LiveData<Boolean> needDataBackground = hasViewModel ? viewModel.getNeedToHandleDataBackgroundRestriction() : null;
        LiveData<Boolean> needAutoStart = hasViewModel ? viewModel.getNeedToHandleAutoStart() : null;
        // Fields 6 and 7 follow the last status pair (4 and 5); reusing a lower index would
        // replace one of the status registrations.
        updateLiveDataRegistration(6, needDataBackground);
        updateLiveDataRegistration(7, needAutoStart);
        // The row's visibility follows isTrue of the LiveData's current value.
        setVisible(btnDataBackgroundRestriction, isTrue(value(needDataBackground)));
        setVisible(btnAutoStart, isTrue(value(needAutoStart)));
    }

    /**
     * A status text and its colour, observed in the local fields field and field + 1.
     */
    private void status(int field, TextView view, @Nullable LiveData<String> text, @Nullable LiveData<Integer> color) {
        // Registering a null LiveData removes any observer left in that field from an earlier view
        // model.
        updateLiveDataRegistration(field, text);
        updateLiveDataRegistration(field + 1, color);
        Integer colorValue = value(color);
        view.setText(value(text));
        // Unboxing a null Integer would throw NullPointerException, so a missing colour falls back
        // to 0.
        view.setTextColor(colorValue == null ? 0 : colorValue);
    }
}
