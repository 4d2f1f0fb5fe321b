/*
 * Binds the realert attendees screen from RealertAttendeesViewModel: six LiveData values drive the
 * select-all box, the enabled state of the submit button, and the text and visibility of the empty
 * and error message views. Each pass rereads every value through observe, which also registers it
 * in slots 0 to 5, so a later change reaches onFieldChange and triggers a full rebind.
 * setViewModel, invalidateAll and field changes all set the single dirty flag; executeBindings
 * clears it and runs the included toolbar binding last.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.AttendeesBindingSupport.clearTags;

/**
 * Binds select-all, the enabled state of the submit button and the empty and error messages.
 */
public class ActivityRealertAttendeesBindingImpl extends ActivityRealertAttendeesBinding {

    /**
     * The ten slots are root 0, toolbar 1, checkbox 2, the two message views 3 and 4, button 5,
     * and the id-only views 6 to 9.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.containerUserStatus, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerViewAttendees, 8);
        sViewsWithIds.put(R.id.blockingLayout, 9);
    }

    /**
     * These are held only here because nothing outside binds them: mboundView3 shows the empty
     * message and mboundView4 the error message.
     */
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public ActivityRealertAttendeesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityRealertAttendeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots used by observe.
        super(bindingComponent, root, 6
                , (android.widget.FrameLayout) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint) bindings[7]
                , (ToolbarBinding) bindings[1]);
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.TextView) bindings[4];
        setContainedBinding(toolbarLayout);
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of another type fails the cast with ClassCastException; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.attendees.realert.view_model.RealertAttendeesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.attendees.realert.view_model.RealertAttendeesViewModel viewModel) {
        // The model is stored before the rebind request, so the scheduled pass reads the new
        // model.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    /**
     * Observes liveData in slot localFieldId (dropping what the slot observed before) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        // With null the slot is cleared, so replacing the model with null stops observing the old
        // LiveData.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.callador.momentum.intervention.attendees.realert.view_model.RealertAttendeesViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        // safeUnbox maps a null Boolean to false, so a missing model or an unset value leaves the
        // box unchecked, while true checks it.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(checkBoxSelectAll, safeUnbox(observe(0, hasViewModel ? viewModel.getSelectAllStatus() : null)));
        // The button stays disabled until submitEnabled holds true, for example while its value is
        // still null.
        btnRealertAttendees.setEnabled(safeUnbox(observe(1, hasViewModel ? viewModel.getSubmitEnabled() : null)));
        // The value goes to TextViewBinding.setText unchanged; how it becomes text is left to that
        // method.
        TextViewBinding.setText(mboundView3, observe(2, hasViewModel ? viewModel.getEmptyMessageResourceName() : null));
        // Text and visibility come from separate LiveData, so each can change alone, yet both are
        // rebound together.
        VisibilityBinding.setVisibility(mboundView3, safeUnbox(observe(3, hasViewModel ? viewModel.getEmptyMessageVisibility() : null)));
        TextViewBinding.setText(mboundView4, observe(4, hasViewModel ? viewModel.getErrorMessageResourceName() : null));
        VisibilityBinding.setVisibility(mboundView4, safeUnbox(observe(5, hasViewModel ? viewModel.getErrorMessageVisibility() : null)));
        // The toolbar runs after this layout's values are set.
        executeBindingsOn(toolbarLayout);
    }
}
