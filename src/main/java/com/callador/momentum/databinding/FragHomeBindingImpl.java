/*
 * Drives the home screen. It owns the three included child bindings and keeps their invalidation,
 * pending state and lifecycle owner in step with its own. Each pass reads the loading flag for the
 * progress view, forwards the login view model to the login form and the profile view model to the
 * header, then runs all three children. The dirty bits are 0x1 for the loading flag, 0x2 for the
 * login view model, 0x4 for the profile view model and 0x8 for full invalidation.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.generic.binding.VisibilityBinding;
import com.callador.momentum.login.regular.view_model.LoginViewModel;
import com.callador.momentum.user.profile.view_model.UserProfileViewModel;

/**
 * Shows the progress bar while the login runs and hands the login view model to the included form
 * and the profile view model to the included user header. Observed field 0: loginViewModel.isLoading.
 */
public class FragHomeBindingImpl extends FragHomeBinding {

    /**
     * The 11 slots are: root 0, the include containers 1 and 3, the progress view 2, the child
     * bindings 4 to 6 and the id-mapped views 7 to 10.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The includes inside view 1 go into slots 4 and 5, and the one inside view 3
        // (layoutLoginSuccessful) goes into slot 6.
        sIncludes.setIncludes(1, new String[] {"layout_home_buttons", "layout_login_home"}, new int[] {4, 5},
            new int[] {R.layout.layout_home_buttons, R.layout.layout_login_home});
        sIncludes.setIncludes(3, new String[] {"layout_home_header"}, new int[] {6}, new int[] {R.layout.layout_home_header});
        sViewsWithIds.put(R.id.btnProfile, 7);
        sViewsWithIds.put(R.id.btnLogout, 8);
        sViewsWithIds.put(R.id.cantonsGridView, 9);
        sViewsWithIds.put(R.id.btnUserManual, 10);
    }
    @NonNull
    private final View mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[8], (Button) bindings[7], (Button) bindings[10],
            (GridView) bindings[9], (LayoutHomeHeaderBinding) bindings[6], (LayoutHomeButtonsBinding) bindings[4],
            (LayoutLoginHomeBinding) bindings[5], (LinearLayout) bindings[3]);
        // Registering the children makes this binding their container, so their rebind requests
        // are routed through this binding.
        setContainedBinding(layoutHeader);
        setContainedBinding(layoutHeaderButtons);
        setContainedBinding(layoutLogin);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        mboundView2 = (View) bindings[2];
        mboundView2.setTag(null);
        layoutLoginSuccessful.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits. executeBindings tests no individual bit, so
            // any nonzero value causes a full pass, including the children invalidated below.
            mDirtyFlags = 0x8L;
        }
        layoutHeaderButtons.invalidateAll();
        layoutLogin.invalidateAll();
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending child work counts as pending here, because this binding executes the children in
        // its own pass.
        return layoutHeaderButtons.hasPendingBindings() || layoutLogin.hasPendingBindings()
            || layoutHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        } else if (BR.userViewModel == variableId) {
            setUserViewModel((UserProfileViewModel) variable);
        } else {
            return false;
        }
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
    public void setUserViewModel(@Nullable UserProfileViewModel userViewModel) {
        this.mUserViewModel = userViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children need the same owner so that any LiveData they observe is tied to the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderButtons.setLifecycleOwner(lifecycleOwner);
        layoutLogin.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the loading LiveData (BR._all) is accepted; any other
        // field id leaves the flags alone.
        if (fieldId != BR._all) return false;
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
        LiveData<Boolean> isLoading = loginViewModel != null ? loginViewModel.isLoading() : null;
        // Moves the slot 0 observer onto the current view model's LiveData, or drops it when the
        // view model is null, so swapping view models stops updates from the old one.
        updateLiveDataRegistration(0, isLoading);
        // safeUnbox turns a null value into false; for example, no view model, or a LiveData
        // without a value, passes false.
        VisibilityBinding.setVisibility(mboundView2,
            ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null));
        // The child setters mark the children dirty, and running them right after applies the new
        // values in this same pass.
        layoutLogin.setLoginViewModel(loginViewModel);
        layoutHeader.setUserViewModel(mUserViewModel);
        executeBindingsOn(layoutHeaderButtons);
        executeBindingsOn(layoutLogin);
        executeBindingsOn(layoutHeader);
    }
}
