/*
 * Implements the home header binding by reading two LiveData values, the name and the certificate
 * expiry, from the user profile view model and writing them to two text views. A new view model, a
 * change reported by either LiveData, or a full invalidation each set a dirty bit and request a
 * rebind. executeBindings ignores which bit is set and recomputes both texts, re-registering both
 * LiveData slots so a replaced view model's old values stop being observed.
 */
package com.callador.momentum.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.user.profile.view_model.UserProfileViewModel;

/**
 * Shows the user's name and certificate expiry. Observed fields: 0 name, 1 certificateExpiration.
 */
public class LayoutHomeHeaderBindingImpl extends LayoutHomeHeaderBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutHomeHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids are needed: the root and the two text views are found through their binding tags,
        // giving three slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutHomeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, matching the LiveData slots 0 and 1 registered in executeBindings.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above the bits 0x1 and 0x2 that onFieldChange uses and the bit 0x4 that
            // setUserViewModel uses.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.userViewModel != variableId) return false;
        setUserViewModel((UserProfileViewModel) variable);
        return true;
    }

    @Override
    public void setUserViewModel(@Nullable UserProfileViewModel userViewModel) {
        this.mUserViewModel = userViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of an observed LiveData counts. The slot number picks the bit,
        // so a new name sets 1L << 0 = 0x1 and a new expiry sets 1L << 1 = 0x2.
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        UserProfileViewModel viewModel = mUserViewModel;
        // With no view model both LiveData are null, so neither slot observes anything and both
        // text setters receive null.
        LiveData<String> name = viewModel != null ? viewModel.name() : null;
        LiveData<String> certificateExpiration = viewModel != null ? viewModel.getCertificateExpiration() : null;
        updateLiveDataRegistration(0, name);
        updateLiveDataRegistration(1, certificateExpiration);
        TextViewBindingAdapter.setText(mboundView1, name != null ? name.getValue() : null);
        // Formats the date and hides the line when there is none.
        TextViewBinding.setTextForCertificateExpiration(mboundView2,
            certificateExpiration != null ? certificateExpiration.getValue() : null);
    }
}
