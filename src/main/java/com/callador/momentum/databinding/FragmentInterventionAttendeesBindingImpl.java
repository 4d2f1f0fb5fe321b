/*
 * Binds the intervention attendees list screen to an AttendeesViewModel and a Boolean
 * actionsOnAttendeesEnabled. Four LiveData of the view model (isLoading, emptyMessageVisibility,
 * selectAllStatus, emptyMessageResourceName) are observed in slots 0 to 3; each change, like each
 * setter, ORs one bit into mDirtyFlags under the lock on this and requests a rebind.
 * executeBindings snapshots those bits and tests masks so it recomputes only what depends on them:
 * the select-all checkbox, the actions layout, the empty message's text and visibility, and a
 * combined condition for mboundView1. That condition is evaluated lazily, with local bits 0x80 to
 * 0x400 choosing which LiveData still need reading.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.generic.binding.VisibilityBinding;
import com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint;
import com.callador.momentum.intervention.attendees.list.attendees.view_model.AttendeesViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public class FragmentInterventionAttendeesBindingImpl extends FragmentInterventionAttendeesBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 5 to 8 are found by id; indices 0 to 4 hold the root, the select-all checkbox,
        // the actions layout, mboundView1 and mboundView4, and are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerViewAttendees, 6);
        sViewsWithIds.put(R.id.recyclerViewActions, 7);
        sViewsWithIds.put(R.id.btnMoreAttendeesActions, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView4;

    public FragmentInterventionAttendeesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInterventionAttendeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageButton) bindings[8]
            , (MaterialCheckBox) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayoutPrimaryColorTint) bindings[5]
            );
        this.checkBoxSelectAll.setTag(null);
        this.layoutAttendeesActions.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40 so the first pass applies
        // every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested in executeBindings (0x73, 0x6e, 0x62, 0x64,
                // 0x68 and 0x50), so a full invalidation recomputes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false so the caller knows it was not
        // applied, and a value of the wrong type fails on the cast.
        if (BR.actionsOnAttendeesEnabled == variableId) {
            setActionsOnAttendeesEnabled((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AttendeesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionsOnAttendeesEnabled(@Nullable Boolean ActionsOnAttendeesEnabled) {
        this.mActionsOnAttendeesEnabled = ActionsOnAttendeesEnabled;
        synchronized(this) {
            // Bit 0x10 belongs only to masks 0x73 and 0x50, so this setter refreshes mboundView1
            // and the actions layout but not the checkbox or the empty message.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.actionsOnAttendeesEnabled);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AttendeesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask, so a new view model makes the next pass reread
            // each LiveData it reaches.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isLoading, 1
        // emptyMessageVisibility, 2 selectAllStatus, 3 emptyMessageResourceName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyMessageVisibility((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectAllStatus((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyMessageResourceName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Each handler marks only its own bit, and only for a whole-value change (BR._all);
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyMessageVisibility(LiveData<Boolean> ViewModelEmptyMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllStatus(LiveData<Boolean> ViewModelSelectAllStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyMessageResourceName(LiveData<String> ViewModelEmptyMessageResourceName, int fieldId) {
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
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean actionsOnAttendeesEnabled = mActionsOnAttendeesEnabled;
        AttendeesViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxActionsOnAttendeesEnabled = false;
        String viewModelEmptyMessageResourceName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibility = false;
        boolean viewModelEmptyMessageVisibilityNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAllStatus = false;
        boolean actionsOnAttendeesEnabledViewModelEmptyMessageVisibilityNot = false;
        boolean viewModelIsLoadingNot = false;
        boolean attendeesListVisible = false;
        LiveData<Boolean> viewModelEmptyMessageVisibility = null;
        Boolean viewModelSelectAllStatus = null;
        LiveData<String> viewModelEmptyMessageResourceNameLiveData = null;
        Boolean viewModelIsLoading = null;
        LiveData<Boolean> viewModelSelectAllStatusLiveData = null;
        Boolean viewModelEmptyMessageVisibilityBoolean = null;
        LiveData<Boolean> viewModelIsLoadingLiveData = null;

        // 0x73 is 0x40, 0x20, 0x10, 0x2 and 0x1: every input of the mboundView1 condition.
        if ((dirtyFlags & 0x73L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(actionsOnAttendeesEnabled)
                androidxDatabindingViewDataBindingSafeUnboxActionsOnAttendeesEnabled = ViewDataBinding.safeUnbox(actionsOnAttendeesEnabled);
            if((dirtyFlags & 0x73L) != 0) {
                // Records in the local copy which side of the ternary below is needed: 0x400 for
                // true, which makes emptyMessageVisibility be read and negated further down, 0x200
                // for false.
                if(androidxDatabindingViewDataBindingSafeUnboxActionsOnAttendeesEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x6e is 0x40, 0x20, 0x8, 0x4 and 0x2: a change touching any of the three LiveData read
        // in this block.
        if ((dirtyFlags & 0x6eL) != 0) {

            // 0x62 limits this read to changes of the view model, emptyMessageVisibility or a full
            // invalidation.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyMessageVisibility
                        viewModelEmptyMessageVisibility = viewModel.getEmptyMessageVisibility();
                    }
                    // Registers slot 1 even when the LiveData is null, so later changes to it come
                    // back as localFieldId 1.
                    updateLiveDataRegistration(1, viewModelEmptyMessageVisibility);

                    if (viewModelEmptyMessageVisibility != null) {
                        // read viewModel.emptyMessageVisibility.getValue()
                        viewModelEmptyMessageVisibilityBoolean = viewModelEmptyMessageVisibility.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyMessageVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibility = ViewDataBinding.safeUnbox(viewModelEmptyMessageVisibilityBoolean);
            }
            // 0x64: only selectAllStatus, the view model or a full invalidation rereads the
            // checkbox state.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectAllStatus
                        viewModelSelectAllStatusLiveData = viewModel.getSelectAllStatus();
                    }
                    updateLiveDataRegistration(2, viewModelSelectAllStatusLiveData);

                    if (viewModelSelectAllStatusLiveData != null) {
                        // read viewModel.selectAllStatus.getValue()
                        viewModelSelectAllStatus = viewModelSelectAllStatusLiveData.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectAllStatus.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAllStatus = ViewDataBinding.safeUnbox(viewModelSelectAllStatus);
            }
            // 0x68: only emptyMessageResourceName, the view model or a full invalidation rereads
            // the message text.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyMessageResourceName
                        viewModelEmptyMessageResourceNameLiveData = viewModel.getEmptyMessageResourceName();
                    }
                    // The raw string is kept as is; it stays null with no view model or an unset
                    // LiveData.
                    updateLiveDataRegistration(3, viewModelEmptyMessageResourceNameLiveData);

                    if (viewModelEmptyMessageResourceNameLiveData != null) {
                        // read viewModel.emptyMessageResourceName.getValue()
                        viewModelEmptyMessageResourceName = viewModelEmptyMessageResourceNameLiveData.getValue();
                    }
            }
        }

            // Reached only when actionsOnAttendeesEnabled unboxed to true; emptyMessageVisibility
            // may be read a second time here so that its negation is ready for the condition
            // below.
            if ((dirtyFlags & 0x400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyMessageVisibility
                        viewModelEmptyMessageVisibility = viewModel.getEmptyMessageVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyMessageVisibility);

                    if (viewModelEmptyMessageVisibility != null) {
                        // read viewModel.emptyMessageVisibility.getValue()
                        viewModelEmptyMessageVisibilityBoolean = viewModelEmptyMessageVisibility.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyMessageVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibility = ViewDataBinding.safeUnbox(viewModelEmptyMessageVisibilityBoolean);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyMessageVisibility.getValue())
                    viewModelEmptyMessageVisibilityNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibility;
            }

        // When actions are disabled or null the result is false without consulting
        // emptyMessageVisibility at all.
        if ((dirtyFlags & 0x73L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(actionsOnAttendeesEnabled) ? !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyMessageVisibility.getValue()) : false
                actionsOnAttendeesEnabledViewModelEmptyMessageVisibilityNot = ((androidxDatabindingViewDataBindingSafeUnboxActionsOnAttendeesEnabled) ? (viewModelEmptyMessageVisibilityNot) : (false));
            if((dirtyFlags & 0x73L) != 0) {
                // Bit 0x100 marks the true case, the only one in which isLoading has to be read.
                if(actionsOnAttendeesEnabledViewModelEmptyMessageVisibilityNot) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // isLoading is fetched and registered in slot 0 only on this path; when the earlier terms
        // are false this block is skipped and slot 0 is not re-registered in this pass.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoadingLiveData = viewModel.isLoading();
                }
                updateLiveDataRegistration(0, viewModelIsLoadingLiveData);

                if (viewModelIsLoadingLiveData != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoading = viewModelIsLoadingLiveData.getValue();
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingNot = !ViewDataBinding.safeUnbox(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x73L) != 0) {

                // the attendee actions row shows only when enabled, no empty message is shown and nothing is loading
                attendeesListVisible = ((actionsOnAttendeesEnabledViewModelEmptyMessageVisibilityNot) ? (viewModelIsLoadingNot) : (false));
        }

        if ((dirtyFlags & 0x64L) != 0) {
            // The checkbox follows selectAllStatus; a null value or no view model unboxes to
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBoxSelectAll, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAllStatus);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 is 0x40 and 0x10, so the actions layout depends only on
            // actionsOnAttendeesEnabled, with null passed as false.
            VisibilityBinding.setVisibility(this.layoutAttendeesActions, androidxDatabindingViewDataBindingSafeUnboxActionsOnAttendeesEnabled);
        }
        if ((dirtyFlags & 0x73L) != 0) {
            // Example: enabled true, emptyMessageVisibility false and isLoading false set 0x400
            // and 0x100 and pass true; isLoading true passes false, and enabled null passes false
            // without reading isLoading.
            VisibilityBinding.setVisibility(this.mboundView1, attendeesListVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // TextViewBinding receives the value unchanged, which is null when there is no view
            // model or the LiveData holds nothing.
            TextViewBinding.setText(this.mboundView4, viewModelEmptyMessageResourceName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Text and visibility of mboundView4 use separate masks, so a change of
            // emptyMessageVisibility alone does not rewrite the text.
            VisibilityBinding.setVisibility(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.emptyMessageVisibility
        flag 2 (0x4L): viewModel.selectAllStatus
        flag 3 (0x8L): viewModel.emptyMessageResourceName
        flag 4 (0x10L): actionsOnAttendeesEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(actionsOnAttendeesEnabled) ? !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyMessageVisibility.getValue()) : false
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(actionsOnAttendeesEnabled) ? !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyMessageVisibility.getValue()) : false
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(actionsOnAttendeesEnabled)
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(actionsOnAttendeesEnabled)
    flag mapping end*/
}
