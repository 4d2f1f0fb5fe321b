/*
 * Draws the current user status. The row is shown only when a status exists and reports itself
 * visible. The row and the label take the status colour, and the icon and label come from the
 * model. setCurrentUserStatus, invalidateAll and onFieldChange all call markDirty before
 * requesting a rebind. executeBindings clears the flag and rewrites every view. No LiveData is
 * observed, so a change inside the model shows only after the setter runs again.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.BackgroundColorBinding;
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of layout_active_user_status from its variables; every change rebinds the whole layout.
 */
public class LayoutActiveUserStatusBindingImpl extends LayoutActiveUserStatusBinding {

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public LayoutActiveUserStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutActiveUserStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, because the status is a plain value.
        super(bindingComponent, root, 0);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView1 = (android.widget.ImageView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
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
        // True from a markDirty call until the start of the next executeBindings.
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.currentUserStatus returns false, which tells the caller this layout
        // lacks that variable.
        if (BR.currentUserStatus == variableId) {
            setCurrentUserStatus((com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCurrentUserStatus(@Nullable com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel currentUserStatus) {
        mCurrentUserStatus = currentUserStatus;
        markDirty();
        notifyPropertyChanged(BR.currentUserStatus);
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel status = mCurrentUserStatus;
        // Checked once, so each view below gets null or false from a missing status instead of
        // calling into it.
        boolean hasStatus = status != null;
        // Example: a status whose isVisible() is false hides the row, but its colour, icon and
        // label are still written, so they are ready when it turns visible.
        VisibilityBinding.setVisibility(mboundView0, hasStatus && status.isVisible());
        BackgroundColorBinding.setBackgroundColor(mboundView0, hasStatus ? status.getColor() : null);
        // The drawable is set directly on the ImageView, so a null status removes the icon.
        mboundView1.setImageDrawable(hasStatus ? status.getIcon() : null);
        TextViewBindingAdapter.setText(mboundView2, hasStatus ? status.getLabel() : null);
        // The same getColor() value used for the row is handed to TextViewBinding for the label,
        // so both come from one status.
        TextViewBinding.setBackgroundColorWithAdaptiveTextColor(mboundView2, hasStatus ? status.getColor() : null);
    }
}
