/*
 * Binds the login screen: it observes the view model's isLoading LiveData in slot 0 to show or
 * hide the progress bar and passes the view model down to the included login form. Dirty bits
 * record why a rebind is due (0x1 loading changed, 0x2 view model replaced, 0x4 full
 * invalidation), but executeBindings recomputes everything whichever bits are set. Invalidation,
 * pending-binding checks and lifecycle owner changes are relayed to the included binding so both
 * stay in step.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.login.regular.view_model.LoginViewModel;

/**
 * Shows the progress bar while the LoginViewModel is loading and hands the view model on to the
 * included login form. Observed field 0: loginViewModel.isLoading.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * Four binding positions; the included layout_login goes to position 2 and hangs under the
     * view at position 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"layout_login"}, new int[] {2}, new int[] {R.layout.layout_login});
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 3);
    }
    @NonNull
    private final ProgressBar mboundView1;
    // Any bit set means a rebind is due; the bindings are then all recomputed.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (LayoutLoginBinding) bindings[2]);
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutLogin);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because any non-zero value forces a full
            // rebind.
            mDirtyFlags = 0x4L;
        }
        // The included form is invalidated as well, so a full refresh also rebuilds it.
        layoutLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With nothing pending here, the included form decides, so callers waiting on pending
        // bindings also wait for the form.
        return layoutLogin.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.loginViewModel != variableId) {
            return false;
        }
        setLoginViewModel((LoginViewModel) variable);
        return true;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel loginViewModel) {
        this.mLoginViewModel = loginViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner, since LiveData registrations only observe
        // while an owner is set.
        layoutLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all, sent by LiveData observers, counts; other field ids are ignored and no
        // rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LoginViewModel loginViewModel = mLoginViewModel;
        // A null view model leaves slot 0 unregistered and the progress bar hidden, since
        // safeUnbox(null) is false.
        LiveData<Boolean> isLoading = loginViewModel != null ? loginViewModel.isLoading() : null;
        updateLiveDataRegistration(0, isLoading);
        boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        mboundView1.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Forwarded on every bind, null included; executeBindingsOn then runs the form's pending
        // bindings in this same pass instead of on a later frame.
        layoutLogin.setLoginViewModel(loginViewModel);
        executeBindingsOn(layoutLogin);
    }
}
