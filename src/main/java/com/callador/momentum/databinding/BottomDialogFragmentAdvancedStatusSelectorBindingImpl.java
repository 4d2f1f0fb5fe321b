/*
 * Maps the advanced status selector layout's seven tagged views and drives them from two view
 * models. Setting either variable, or any change of an observed LiveData, only sets a single dirty
 * flag and requests a rebind. executeBindings then clears the flag and recomputes every view at
 * once. Four LiveData slots are re-registered on each pass: slots 0 to 2 for the selection view
 * model's list and button states, and slot 3 for the change status view model's loading state. A
 * null view model or a null LiveData value reads as false.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of bottom_dialog_fragment_advanced_status_selector from its variables; every change rebinds the whole layout.
 */
public class BottomDialogFragmentAdvancedStatusSelectorBindingImpl extends BottomDialogFragmentAdvancedStatusSelectorBinding {

    /**
     * Views without ids, known only by their slot in the mapped array. The two text views follow
     * the visibility of the lists after them, and the progress bar shows loading.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.ProgressBar mboundView6;

    private long mDirtyFlags = -1L;

    public BottomDialogFragmentAdvancedStatusSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No include or id tables are given, so all seven views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private BottomDialogFragmentAdvancedStatusSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves LiveData slots 0 to 3, which executeBindings observes; slots 5, 2 and 4
        // hold the button and the two containers.
        super(bindingComponent, root, 4, (com.google.android.material.button.MaterialButton) bindings[5], (android.widget.FrameLayout) bindings[2], (android.widget.FrameLayout) bindings[4]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView6 = (android.widget.ProgressBar) bindings[6];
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
        // Only the single flag is checked, because this layout includes no other binding.
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for this layout's two ids; a value of the wrong type fails the cast
        // with a ClassCastException.
        if (BR.selectionViewModel == variableId) {
            setSelectionViewModel((com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.AdvancedStatusSelectorViewModel) variable);
            return true;
        }
        if (BR.changeStatusViewModel == variableId) {
            setChangeStatusViewModel((com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSelectionViewModel(@Nullable com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.AdvancedStatusSelectorViewModel selectionViewModel) {
        mSelectionViewModel = selectionViewModel;
        // notifyPropertyChanged informs anything observing this binding as an Observable, and
        // requestRebind schedules executeBindings rather than running it here.
        markDirty();
        notifyPropertyChanged(BR.selectionViewModel);
        super.requestRebind();
    }

    @Override
    public void setChangeStatusViewModel(@Nullable com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel changeStatusViewModel) {
        mChangeStatusViewModel = changeStatusViewModel;
        markDirty();
        notifyPropertyChanged(BR.changeStatusViewModel);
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

    /**
     * One flag covers everything because every pass rebinds all views. The method is synchronized
     * to match the clears inside executeBindings.
     */
    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    /**
     * Observes liveData in slot localFieldId (in place of what the slot observed) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        // Registering a null LiveData drops whatever the slot observed before, so switching or
        // clearing a view model stops updates from the old one.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before values are read, so a change that arrives during the pass
            // marks the layout dirty again and brings another rebind.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.AdvancedStatusSelectorViewModel selectionViewModel = mSelectionViewModel;
        com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel changeStatusViewModel = mChangeStatusViewModel;
        boolean hasSelection = selectionViewModel != null;
        // safeUnbox turns a null Boolean into false, so without a selection view model both lists
        // and the send button are hidden.
        boolean showStatusList = safeUnbox(observe(0, hasSelection ? selectionViewModel.getShowStatusList() : null));
        boolean showTransportsList = safeUnbox(observe(1, hasSelection ? selectionViewModel.getShowTransportsList() : null));
        boolean isSendButtonEnabled = safeUnbox(observe(2, hasSelection ? selectionViewModel.isSendButtonEnabled() : null));
        boolean isLoading = safeUnbox(observe(3, changeStatusViewModel != null ? changeStatusViewModel.isLoading() : null));
        VisibilityBinding.setVisibility(mboundView1, showStatusList);
        VisibilityBinding.setVisibility(containerNextStatus, showStatusList);
        VisibilityBinding.setVisibility(mboundView3, showTransportsList);
        VisibilityBinding.setVisibility(containerTransports, showTransportsList);
        // With a single next status, choosing the transport completes the choice: no send button.
        VisibilityBinding.setVisibility(btnSend, showStatusList && showTransportsList);
        // For example, if the send button is enabled but loading is true, the button stays
        // disabled until loading turns false.
        btnSend.setEnabled(isSendButtonEnabled && !isLoading);
        // The progress bar is shown exactly while loading is true; it is hidden when there is no
        // change status view model.
        VisibilityBinding.setVisibility(mboundView6, isLoading);
    }
}
