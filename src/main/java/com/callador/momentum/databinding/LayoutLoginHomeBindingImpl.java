/*
 * Binds the login form to a LoginViewModel in both directions. executeBindings copies the email
 * and password LiveData values into the two EditText fields and enables the login button unless
 * isLoading holds true. The two InverseBindingListeners copy each text change back into the same
 * LiveData. Setters and LiveData changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears the flags and rewrites every view whichever bit was set. Each pass
 * also re-registers the three LiveData slots, so replacing the view model moves observation to the
 * new instance's fields.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.login.regular.view_model.LoginViewModel;

/**
 * Email and password are bound both ways to the LoginViewModel; the login button is disabled while
 * loading. Observed fields: 0 email, 1 password, 2 isLoading.
 */
public class LayoutLoginHomeBindingImpl extends LayoutLoginHomeBinding {

    /**
     * Views that carry an id but no binding expression get fixed slots 4, 5 and 6 in the bindings
     * array; the tagged views fill slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnPasswordRecover, 4);
        sViewsWithIds.put(R.id.btnRegister, 5);
        sViewsWithIds.put(R.id.btnUserManual, 6);
    }
    /**
     * All bits stay set only until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    // Typing writes the text back into the view model.
    private final InverseBindingListener edtUserTextAttrChanged = () -> {
        // Runs on every text change; while no view model is set, the typed text is not stored
        // anywhere.
        if (mLoginViewModel != null) mLoginViewModel.getEmail().setValue(TextViewBindingAdapter.getTextString(edtUser));
    };
    private final InverseBindingListener edtPasswordTextAttrChanged = () -> {
        if (mLoginViewModel != null) mLoginViewModel.getPassword().setValue(TextViewBindingAdapter.getTextString(edtPassword));
    };

    public LayoutLoginHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped, so the bindings array holds slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutLoginHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves the three LiveData slots registered in
        // executeBindings.
        super(bindingComponent, root, 3, (Button) bindings[3], (Button) bindings[4], (Button) bindings[5],
            (Button) bindings[6], (EditText) bindings[2], (EditText) bindings[1], (LinearLayout) bindings[0]);
        layoutLogin.setTag(null);
        btnLogin.setTag(null);
        edtPassword.setTag(null);
        edtUser.setTag(null);
        // Hooks each listener into the EditText so user edits reach the view model.
        TextViewBindingAdapter.setTextWatcher(edtUser, null, null, null, edtUserTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(edtPassword, null, null, null, edtPasswordTextAttrChanged);
        setRootTag(root);
        // Forces the first binding pass, so the fields show the view model's values as soon as one
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so this single bit is enough to trigger a full
            // pass.
            mDirtyFlags = 0x10L;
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
        // The view model is the only variable; any other id is reported as unknown by returning
        // false.
        if (BR.loginViewModel != variableId) return false;
        setLoginViewModel((LoginViewModel) variable);
        return true;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel loginViewModel) {
        this.mLoginViewModel = loginViewModel;
        synchronized (this) {
            // Bit 0x8 marks a view model change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            // localFieldId is the LiveData slot: a password change arrives as slot 1 and sets bit
            // 0x2, and an isLoading change arrives as slot 2 and sets bit 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before reading, so a change made during this pass marks the
            // binding dirty again for a later pass.
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mLoginViewModel;
        MutableLiveData<String> email = viewModel != null ? viewModel.getEmail() : null;
        MutableLiveData<String> password = viewModel != null ? viewModel.getPassword() : null;
        LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
        // Registering a null source leaves that slot unobserved, which is what happens when no
        // view model is set.
        updateLiveDataRegistration(0, email);
        updateLiveDataRegistration(1, password);
        updateLiveDataRegistration(2, isLoading);
        // setText leaves an unchanged text alone, so typing keeps the cursor where it is.
        TextViewBindingAdapter.setText(edtUser, email != null ? email.getValue() : null);
        TextViewBindingAdapter.setText(edtPassword, password != null ? password.getValue() : null);
        // safeUnbox turns null into false, so with no view model or no loading value yet the
        // button stays enabled; only a stored true disables it.
        btnLogin.setEnabled(!ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null));
    }
}
