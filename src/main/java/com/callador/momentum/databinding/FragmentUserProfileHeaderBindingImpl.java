/*
 * Shows the user's name and certificate expiry from two LiveData of a UserProfileViewModel. Each
 * change sets its own dirty bit: 0x1 name, 0x2 certificate expiry, 0x4 view model, 0x8
 * invalidateAll. executeBindings re-reads and re-registers both LiveData values whatever bit was
 * set, so a new view model also moves the observation to its LiveData.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.user.profile.view_model.UserProfileViewModel;

/**
 * Binds the user's name and, when there is one, the certificate expiry from UserProfileViewModel.
 * Observed fields: 0 viewModel.name, 1 viewModel.certificateExpiration.
 */
public class FragmentUserProfileHeaderBindingImpl extends FragmentUserProfileHeaderBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The profile row gets slot 1, the root 0, and the two tagged text views 2 and 3, so the
        // bindings array has 4 slots.
        sViewsWithIds.put(R.id.btnProfile, 1);
    }
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // Any bit set means a rebind is due; the bindings are then all recomputed.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentUserProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per LiveData slot used in executeBindings.
        super(bindingComponent, root, 2, (LinearLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock pairs with the writes in the setters and executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((UserProfileViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable UserProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps bits already pending, such as a LiveData change still waiting to be bound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData updates arrive as BR._all; other property ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // The slot number becomes the bit, so for example a change in slot 1 (certificate
            // expiry) sets 1L << 1 = 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        UserProfileViewModel viewModel = mViewModel;
        LiveData<String> name = viewModel != null ? viewModel.name() : null;
        LiveData<String> certificateExpiration = viewModel != null ? viewModel.getCertificateExpiration() : null;
        // Registering a null LiveData drops the previous one in that slot, so a view model that
        // was removed stops driving the header.
        updateLiveDataRegistration(0, name);
        updateLiveDataRegistration(1, certificateExpiration);
        // A missing view model or LiveData value shows as null text.
        TextViewBindingAdapter.setText(mboundView2, name != null ? name.getValue() : null);
        // Formats the date and hides the line when there is none.
        TextViewBinding.setTextForCertificateExpiration(mboundView3,
            certificateExpiration != null ? certificateExpiration.getValue() : null);
    }
}
