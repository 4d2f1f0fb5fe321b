/*
 * Binds the attendee detail layout to an AttendeeDetailViewModel: executeBindings observes the
 * selected attendee and the flag that enables actions, hands the attendee and four views to
 * AttendeesBindingSupport.bindAttendee, and sets the visibility of the dial button and the action
 * list. The two LiveData values sit in observed slots 0 and 1; a change in either reaches
 * onFieldChange, which marks the binding dirty so that another pass runs. setViewModel,
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object lock.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.AttendeesBindingSupport.clearTags;

/**
 * Shows the selected attendee: icon, name, current status in its colour, groups; dial only with a phone, actions only when enabled.
 */
public class FragmentAttendeeDetailBindingImpl extends FragmentAttendeeDetailBinding {

    /**
     * Left empty, so every view in the bindings array, indices 1 to 6, is found by its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    /**
     * All bits stay set until the constructor's invalidateAll; only zero versus non-zero is ever
     * tested.
     */
    private long mDirtyFlags = -1L;

    public FragmentAttendeeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentAttendeeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots; bindings[5] is the dial button and bindings[6] the action list, in
        // the seven-entry array built by mapBindings.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        mboundView1 = (android.widget.ImageView) bindings[1];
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
            setViewModel((com.callador.momentum.intervention.attendees.detail.attendee.view_model.AttendeeDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.attendees.detail.attendee.view_model.AttendeeDetailViewModel viewModel) {
        mViewModel = viewModel;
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
        // Only the _all field id counts; returning true is what makes the base class schedule a
        // rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    /**
     * Observes liveData in slot localFieldId (dropping what the slot observed before) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.callador.momentum.intervention.attendees.detail.attendee.view_model.AttendeeDetailViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        // With no view model, observe(0, null) drops the slot's old LiveData and yields null, so
        // bindAttendee receives a null attendee.
        ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel attendee = observe(0, hasViewModel ? viewModel.getSelectedAttendee() : null);
        boolean actionsEnabled = safeUnbox(observe(1, hasViewModel ? viewModel.getActionsOnAttendeeAreEnabled() : null));
        AttendeesBindingSupport.bindAttendee(attendee, mboundView1, mboundView2, mboundView3, mboundView4, null);
        // Example: an attendee whose getPhone() is null, or no attendee at all, passes false; only
        // a non-null phone passes true.
        VisibilityBinding.setVisibility(btnPhone, attendee != null && attendee.getPhone() != null);
        // safeUnbox above turns a null flag into false, so the action list gets false until the
        // LiveData holds true.
        VisibilityBinding.setVisibility(recyclerViewActions, actionsEnabled);
    }
}
