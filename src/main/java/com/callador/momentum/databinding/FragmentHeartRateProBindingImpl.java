/*
 * Binds the heart-rate pro screen to a view model's isCorPatchInstalled LiveData. Changes to the
 * view model or to that LiveData set bits in mDirtyFlags under the lock on this and request a
 * rebind. executeBindings takes and clears those bits, reads the LiveData once, registers it in
 * slot 0 and derives one boolean plus its negation. That boolean sets btnCorPatch's alpha (1.0 or
 * 0.6) and clickability, and it and its negation are handed to VisibilityBinding for btnDownload
 * and two text views, so all four views change together in one pass.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.generic.binding.VisibilityBinding;
import com.callador.momentum.heart_rate.pro.view_model.ProHeartRateViewModel;

public class FragmentHeartRateProBindingImpl extends FragmentHeartRateProBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only btnExplanation is looked up by id, at index 5; indices 0 to 4 are not listed in
        // this table.
        sViewsWithIds.put(R.id.btnExplanation, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public FragmentHeartRateProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, covering indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHeartRateProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData slots, matching slot 0 in onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[5]
            );
        this.btnCorPatch.setTag(null);
        this.btnDownload.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x4, so the first pass applies
        // alpha, clickability and visibility even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x7 mask in executeBindings, so a full invalidation
                // recomputes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModel id; other ids return false, and an object that is not a
        // ProHeartRateViewModel fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ProHeartRateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProHeartRateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced so the next pass rereads
            // isCorPatchInstalled from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isCorPatchInstalled LiveData registered in executeBindings.
                return onChangeViewModelIsCorPatchInstalled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCorPatchInstalled(LiveData<Boolean> ViewModelIsCorPatchInstalled, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and asks for a rebind by returning
        // true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits set while this pass
            // runs trigger a later pass rather than vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelIsCorPatchInstalledAlpha = 0f;
        ProHeartRateViewModel viewModel = mViewModel;
        Boolean viewModelIsCorPatchInstalledBoolean = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalledNot = false;
        LiveData<Boolean> viewModelIsCorPatchInstalled = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCorPatchInstalled
                    viewModelIsCorPatchInstalled = viewModel.isCorPatchInstalled();
                }
                // Registers the LiveData in slot 0 so its changes come back through onFieldChange;
                // this also runs when the view model is absent and the value is null.
                updateLiveDataRegistration(0, viewModelIsCorPatchInstalled);

                if (viewModelIsCorPatchInstalled != null) {
                    // read viewModel.isCorPatchInstalled.getValue()
                    viewModelIsCorPatchInstalledBoolean = viewModelIsCorPatchInstalled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCorPatchInstalled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalled = ViewDataBinding.safeUnbox(viewModelIsCorPatchInstalledBoolean);
            // Notes the chosen branch in the local copy only, 0x10 for true and 0x8 for false.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCorPatchInstalled.getValue()) ? 1.0f : 0.6f
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalled) {
                    // safeUnbox turns a null value into false, so with no view model or an unset
                    // LiveData the button drops to 0.6 alpha.
                    viewModelIsCorPatchInstalledAlpha = 1.0f;
                }
                else {
                    viewModelIsCorPatchInstalledAlpha = 0.6f;
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCorPatchInstalled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalledNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalled;
        }
        // One boolean and its negation drive all four views, so they are always written in the
        // same pass and never disagree.
        if ((dirtyFlags & 0x7L) != 0) {

            // View.setAlpha is available from API 11, so on older builds the alpha step is skipped
            // while clickability and visibility are still applied.
            if (getBuildSdkInt() >= 11) {
                this.btnCorPatch.setAlpha(viewModelIsCorPatchInstalledAlpha);
            }
            // With the value false or null the button is both dimmed and not clickable, so taps
            // are ignored.
            this.btnCorPatch.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalled);
            // btnDownload and mboundView3 receive the negated value and mboundView2 the plain
            // value, so of each pair exactly one is passed true.
            VisibilityBinding.setVisibility(this.btnDownload, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalledNot);
            VisibilityBinding.setVisibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalled);
            VisibilityBinding.setVisibility(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCorPatchInstalledNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCorPatchInstalled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCorPatchInstalled.getValue()) ? 1.0f : 0.6f
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCorPatchInstalled.getValue()) ? 1.0f : 0.6f
    flag mapping end*/
}
