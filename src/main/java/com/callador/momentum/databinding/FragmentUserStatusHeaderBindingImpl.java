/*
 * Fills the user status header from an InterventionUserStatusHeaderViewModel whose values arrive
 * as five LiveData streams. setViewModel, invalidateAll and onFieldChange only raise the single
 * dirty flag and ask for a rebind. executeBindings then clears the flag, registers each LiveData
 * in its own observer slot and writes every view in one pass. A later LiveData change comes back
 * through onFieldChange and leads to another full pass.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.BackgroundColorBinding;
import com.callador.momentum.generic.binding.ImageViewBinding;
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of fragment_user_status_header from its variables; every change rebinds the whole layout.
 */
public class FragmentUserStatusHeaderBindingImpl extends FragmentUserStatusHeaderBinding {

    /**
     * bindings[0], the root of the layout; its visibility and background colour follow the view
     * model.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * bindings[1], the icon, set from the icon name the view model supplies.
     */
    private final android.widget.ImageView mboundView1;
    /**
     * bindings[3], shown or hidden by isPicket.
     */
    private final android.widget.TextView mboundView3;

    /**
     * Starts nonzero so hasPendingBindings reports work before the first pass; only zero and
     * nonzero matter, and no bit stands for a single variable.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserStatusHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentUserStatusHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots, 0 to 4, that executeBindings fills through
        // observe; bindings[2] becomes the inherited txtStatusName.
        super(bindingComponent, root, 5, (android.widget.TextView) bindings[2]);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView1 = (android.widget.ImageView) bindings[1];
        mboundView3 = (android.widget.TextView) bindings[3];
        clearTags(bindings);
        setRootTag(root);
        // Marks the layout dirty so the first pass writes every view even before a view model is
        // set.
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
            setViewModel((com.callador.momentum.intervention.user_status.intervention_header.view_model.InterventionUserStatusHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.user_status.intervention_header.view_model.InterventionUserStatusHeaderViewModel viewModel) {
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
        // A report naming any id other than BR._all is ignored and leaves the dirty flag as it
        // was.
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
        // Registering null, or a different LiveData, drops the observer left in that slot, so a
        // replaced or cleared view model stops feeding the views.
        updateLiveDataRegistration(localFieldId, liveData);
        // getValue is null until the LiveData holds a value, so a fresh view model binds as empty
        // until its first value arrives.
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a LiveData change that lands during the pass marks the
            // layout dirty again and leads to another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.user_status.intervention_header.view_model.InterventionUserStatusHeaderViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        // Read once and used both for the root background and for the status text background, so
        // both take the same colour.
        String color = observe(1, hasViewModel ? viewModel.getColor() : null);
        // safeUnbox turns a null Boolean into false; with no view model, for example, isVisible is
        // not read, observe returns null and the root is passed false.
        VisibilityBinding.setVisibility(mboundView0, safeUnbox(observe(0, hasViewModel ? viewModel.isVisible() : null)));
        BackgroundColorBinding.setBackgroundColor(mboundView0, color);
        ImageViewBinding.setImageDrawableFromName(mboundView1, observe(2, hasViewModel ? viewModel.getIconName() : null));
        VisibilityBinding.setVisibility(mboundView3, safeUnbox(observe(3, hasViewModel ? viewModel.isPicket() : null)));
        // With no view model every slot is registered with null and the status text is set to
        // null.
        TextViewBindingAdapter.setText(txtStatusName, observe(4, hasViewModel ? viewModel.getGroupAndStatusName() : null));
        TextViewBinding.setBackgroundColorWithAdaptiveTextColor(txtStatusName, color);
    }
}
