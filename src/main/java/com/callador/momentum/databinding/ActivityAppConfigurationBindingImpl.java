/*
 * Binds the app-configuration screen to a ConfigurationViewModel, whose showError, isLoading and
 * showNetworkError LiveData drive an included error layout, the splash content and a progress bar.
 * Setters, LiveData callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the LiveData
 * whose bits are set, and pushes the values into the views. The included error binding is kept in
 * step by forwarding invalidation, the lifecycle owner and pending-binding checks to it, and by
 * executing its bindings at the end of each pass.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

public class ActivityAppConfigurationBindingImpl extends ActivityAppConfigurationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots; slot 0, the root, includes layout_splash_error, and that
        // binding is stored at slot 4, which the constructor reads as errorLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_splash_error"},
            new int[] {4},
            new int[] {com.callador.momentum.R.layout.layout_splash_error});
        // A view with an id but no binding expression still gets a slot: the view with id include
        // lands in slot 3 and is wrapped in an ActivitySplashBinding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callador.momentum.R.id.include, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityAppConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAppConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local field ids 0 to 3 handled in onFieldChange. If slot 3 is null, no
        // ActivitySplashBinding is created.
        super(bindingComponent, root, 4
            , (com.callador.momentum.databinding.LayoutSplashErrorBinding) bindings[4]
            , (bindings[3] != null) ? com.callador.momentum.databinding.ActivitySplashBinding.bind((View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Registers the included binding as local field 1, so its changes reach
        // onChangeErrorLayout and set flag 0x2.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.splashContent.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it nothing would be bound until a setter or a
        // LiveData change requested a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x20 alone, which is enough because
                // the masks 0x31, 0x34 and 0x38 all contain it, so every branch of executeBindings
                // runs.
                mDirtyFlags = 0x20L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has flags not yet applied or the included error layout
        // reports its own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel. A value of the wrong type under that
        // id fails the cast instead.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.startup.configuration.view_model.ConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.callador.momentum.startup.configuration.view_model.ConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is in every mask, so a new view model makes the next pass re-read and
            // re-register all three LiveData. A null view model binds all three as null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner so that its own LiveData observation uses this
        // screen's lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 2 and 3 come from updateLiveDataRegistration in executeBindings, and id 1
        // comes from setContainedBinding. An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.callador.momentum.databinding.LayoutSplashErrorBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowNetworkError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowError, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.callador.momentum.databinding.LayoutSplashErrorBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNetworkError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowNetworkError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive during the
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callador.momentum.startup.configuration.view_model.ConfigurationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowError = null;
        boolean viewModelShowErrorGetValue = false;
        boolean viewModelShowErrorNot = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNetworkError = null;
        java.lang.Boolean viewModelShowNetworkErrorGetValue = null;

        // 0x3d is the union of the three branch masks. A pass caused only by errorLayout (flags
        // 0x2) skips every read and reaches just executeBindingsOn.
        if ((dirtyFlags & 0x3dL) != 0) {

                // Example: with no view model, or showError holding null, safeUnbox yields false,
                // so the error layout is hidden and splashContent is shown.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getShowError();
                    }

                    // Registering the current LiveData, or null, ties local field 0 to whatever
                    // showError object the present view model supplies.
                    updateLiveDataRegistration(0, viewModelShowError);

                    // read viewModel.showError.getValue()
                    viewModelShowErrorGetValue = ViewDataBinding.safeUnbox((viewModelShowError != null) ? viewModelShowError.getValue() : null);
                    // read !viewModel.showError.getValue()
                    viewModelShowErrorNot = !viewModelShowErrorGetValue;
                }

                if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }

                    updateLiveDataRegistration(2, viewModelIsLoading);

                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox((viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null);
                }

                if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNetworkError
                        viewModelShowNetworkError = viewModel.getShowNetworkError();
                    }

                    updateLiveDataRegistration(3, viewModelShowNetworkError);

                    // Unlike the other two values, this one stays a Boolean and may be null, and
                    // that is what setShowNetworkError receives.
                    if (viewModelShowNetworkError != null) {
                        // read viewModel.showNetworkError.getValue()
                        viewModelShowNetworkErrorGetValue = viewModelShowNetworkError.getValue();
                    }
                }
        }
        // The value is set on the included binding before executeBindingsOn at the end, so it is
        // applied within this same pass.
        if ((dirtyFlags & 0x38L) != 0) {
            this.errorLayout.setShowNetworkError(viewModelShowNetworkErrorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            VisibilityBinding.setVisibility(this.errorLayout.getRoot(), viewModelShowErrorGetValue);
            // The error layout and the splash content get opposite visibility from the same
            // showError value.
            VisibilityBinding.setVisibility(this.splashContent, viewModelShowErrorNot);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            VisibilityBinding.setVisibility(this.mboundView2, viewModelIsLoadingGetValue);
        }
        // This is called on every pass, whichever flags were set.
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showError
        flag 1 (0x2L): errorLayout
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.showNetworkError
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
