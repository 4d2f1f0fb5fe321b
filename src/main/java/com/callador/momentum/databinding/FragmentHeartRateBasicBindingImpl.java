/*
 * Binds the heart-rate start/stop screen so that a text view's label follows the view model's
 * isStarted LiveData. The constructor looks up the layout's views once and then invalidates
 * everything. Setting the view model, or a change in the observed LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later snapshots those bits, reads isStarted,
 * registers it in observer slot 0 and writes heart_rate_stop when the value is true, otherwise
 * heart_rate_start. mDirtyFlags is shared by the setter, the LiveData callback and the binding
 * pass, so each access to it holds the lock on this.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.heart_rate.basic.view_model.BasicHeartRateViewModel;

public class FragmentHeartRateBasicBindingImpl extends FragmentHeartRateBasicBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their index in the array filled by mapBindings; indices 0 and 1, the
        // root LinearLayout and the label TextView, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnHeart, 2);
        sViewsWithIds.put(R.id.imgHeart, 3);
        sViewsWithIds.put(R.id.imgCircle, 4);
        sViewsWithIds.put(R.id.btnScrDocument, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public FragmentHeartRateBasicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size, one slot for each index 0 through 5 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHeartRateBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData slot 0 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (AppCompatButton) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first pass sets the
        // label even before any view model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask tested in executeBindings, so a full invalidation
                // always rewrites the label.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means a rebind has been requested but executeBindings
            // has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller can tell the
        // value was not applied, and a value of another type fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BasicHeartRateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BasicHeartRateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced; the label itself is rewritten later, in
            // executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isStarted LiveData registered in executeBindings.
                return onChangeViewModelIsStarted((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsStarted(LiveData<Boolean> ViewModelIsStarted, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; returning true reports that a rebind
        // is needed, false that the change is ignored.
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
            // Copying and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelIsStartedHeartRateStopHeartRateStart = null;
        LiveData<Boolean> viewModelIsStarted = null;
        BasicHeartRateViewModel viewModel = mViewModel;
        Boolean viewModelIsStartedBoolean = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsStarted = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isStarted
                    viewModelIsStarted = viewModel.isStarted();
                }
                // Registers isStarted in slot 0 so its later changes arrive in onFieldChange as
                // localFieldId 0; the call runs even when the LiveData is null.
                updateLiveDataRegistration(0, viewModelIsStarted);

                if (viewModelIsStarted != null) {
                    // read viewModel.isStarted.getValue()
                    viewModelIsStartedBoolean = viewModelIsStarted.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStarted.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsStarted = ViewDataBinding.safeUnbox(viewModelIsStartedBoolean);
            // Records which side of the label choice was taken, 0x10 for true and 0x8 for false;
            // these bits go only into the local copy, never back into mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStarted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStarted.getValue()) ? @string/heart_rate_stop : @string/heart_rate_start
                viewModelIsStartedHeartRateStopHeartRateStart = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsStarted) ? (mboundView1.getResources().getString(R.string.heart_rate_stop)) : (mboundView1.getResources().getString(R.string.heart_rate_start)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isStarted holding true gives the heart_rate_stop string, while false, a
            // null value or no view model all unbox to false and give heart_rate_start.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelIsStartedHeartRateStopHeartRateStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isStarted
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStarted.getValue()) ? @string/heart_rate_stop : @string/heart_rate_start
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStarted.getValue()) ? @string/heart_rate_stop : @string/heart_rate_start
    flag mapping end*/
}
