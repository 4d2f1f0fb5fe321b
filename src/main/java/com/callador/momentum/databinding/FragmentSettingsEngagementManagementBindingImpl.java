/*
 * Drives the engagement-management screen from four LiveData values of its view model, observed in
 * slots 0 to 3. Setting the view model, or a change in any observed value, sets the single dirty
 * flag and requests a rebind. executeBindings then re-registers every slot and recomputes all
 * views. Two values feed setVisible for the root and the switch, and one activity value both
 * checks the switch and feeds the detail row. The last-sent time is formatted into a label with a
 * string resource.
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

public class FragmentSettingsEngagementManagementBindingImpl extends FragmentSettingsEngagementManagementBinding {

    /**
     * Positions 4 and 5 are the buttons found by id; positions 1 to 3 (switch, detail row, time
     * label) are filled from tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnRefreshLocation, 4);
        sViewsWithIds.put(R.id.btnMap, 5);
    }

    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;

    /**
     * All bits set, so a bind is pending from construction; afterwards the flag only holds 1 or 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsEngagementManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSettingsEngagementManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observation slots, matching indices 0 to 3 in executeBindings; btnMap comes from
        // position 5 and btnRefreshLocation from 4, the reverse of the parameter order.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]);
        mboundView2 = (android.widget.LinearLayout) bindings[2];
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
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.SettingsEngagementManagementViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.SettingsEngagementManagementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Overwrites instead of OR-ing, since any non-zero value forces the full recompute.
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
        // Only BR._all, sent by LiveData observers, marks the layout dirty; other field ids return
        // false.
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
            // Cleared first, so a LiveData change arriving during this pass marks the layout again
            // and is applied on the next one.
            mDirtyFlags = 0;
        }
        com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.SettingsEngagementManagementViewModel viewModel = mViewModel;
        // With a null view model all four are null, so every slot is unregistered.
        LiveData<Boolean> show = viewModel == null ? null : viewModel.getShowContinuousGeolocation();
        LiveData<Boolean> showCheckbox = viewModel == null ? null : viewModel.getShowContinuousGeolocationCheckbox();
        LiveData<Boolean> active = viewModel == null ? null : viewModel.isContinuousGeolocationActive();
        LiveData<Long> lastSent = viewModel == null ? null : viewModel.getLastSentPositionTimeInMillis();
        updateLiveDataRegistration(0, show);
        updateLiveDataRegistration(1, showCheckbox);
        updateLiveDataRegistration(2, active);
        updateLiveDataRegistration(3, lastSent);
        // Read once and used twice, so within one bind the switch state and the detail row are
        // driven by the same value.
        boolean isActive = isTrue(value(active));
        Long lastSentTime = value(lastSent);
        // This value is applied to the root view itself, not to a child.
        setVisible(getRoot(), isTrue(value(show)));
        setVisible(switchStatus, isTrue(value(showCheckbox)));
        switchStatus.setChecked(isActive);
        setVisible(mboundView2, isActive);
        // A missing timestamp is passed as 0L, and the format string comes from the label's own
        // resources; example: with no view model, lastSent is null, lastSentTime is null and 0L is
        // used.
        com.callador.momentum.generic.binding.TextViewBinding.convertTimeInMillisToString(mboundView3,
                lastSentTime == null ? 0L : lastSentTime, mboundView3.getResources().getString(R.string.settings_last_sent_position_format));
    }
}
