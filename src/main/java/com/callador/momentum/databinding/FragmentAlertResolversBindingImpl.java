/*
 * Binds the alert-resolvers screen from one view model whose five LiveData values are each
 * observed in their own local field slot, 0 to 4. A change in any of them, a new view model or
 * invalidateAll sets the single dirty bit and requests a rebind. executeBindings then re-registers
 * all five slots on the current view model, reads their values, and updates the error text, the
 * progress bar and the alert button in one pass.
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
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of fragment_alert_resolvers from its variables; every change rebinds the whole layout.
 */
public class FragmentAlertResolversBindingImpl extends FragmentAlertResolversBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 4 holds the groups container; slots 1 to 3, the error text, the progress bar and
        // the alert button, are found by tag.
        sViewsWithIds.put(R.id.containerGroups, 4);
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.ProgressBar mboundView2;

    private long mDirtyFlags = -1L;

    public FragmentAlertResolversBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAlertResolversBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match the five LiveData slots used in executeBindings.
        super(bindingComponent, root, 5, (com.google.android.material.button.MaterialButton) bindings[3], (android.widget.FrameLayout) bindings[4]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.ProgressBar) bindings[2];
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.resolvers.alert.view_model.AlertResolversViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.resolvers.alert.view_model.AlertResolversViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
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
        markDirty();
        return true;
    }

    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    /**
     * Observes liveData in slot localFieldId (in place of what the slot observed) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        // Registering null removes the slot's previous observer, so a view model switched to null
        // stops updating this layout.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.resolvers.alert.view_model.AlertResolversViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        // safeUnbox turns a missing view model or an unset value into 0 or false; for example, a
        // null view model gives a selectedCount of 0 and an isAlerting of false.
        int selectedCount = safeUnbox(observe(0, hasViewModel ? viewModel.getSelectedCount() : null));
        boolean isAlerting = safeUnbox(observe(1, hasViewModel ? viewModel.isAlerting() : null));
        boolean isResolversLoading = safeUnbox(observe(2, hasViewModel ? viewModel.isResolversLoading() : null));
        VisibilityBinding.setVisibility(mboundView1, safeUnbox(observe(3, hasViewModel ? viewModel.getErrorMessageVisibility() : null)));
        TextViewBinding.setText(mboundView1, observe(4, hasViewModel ? viewModel.getErrorMessageResourceName() : null));
        // The progress bar gets true when either the resolvers-loading flag or the alerting flag
        // is true.
        VisibilityBinding.setVisibility(mboundView2, isResolversLoading || isAlerting);
        // The count fills the string's format argument; for example, 3 selected gives that text
        // formatted with 3.
        btnAlert.setText(btnAlert.getResources().getString(R.string.intervention_alert_resolvers_button, selectedCount));
        // The button is enabled only with at least one selection and no alert in progress: 2
        // selected while alerting gives false, and 2 selected otherwise gives true.
        btnAlert.setEnabled(selectedCount > 0 && !isAlerting);
    }
}
