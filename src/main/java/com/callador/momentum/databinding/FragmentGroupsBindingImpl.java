/*
 * Turns the groups view model into view state: two message texts get text and visibility from
 * LiveData in slots 0 to 3, and the areas button gets visibility from a plain method. Setting a
 * model or any change of an observed LiveData sets one dirty bit and requests a rebind;
 * executeBindings clears it, registers the LiveData again and writes every bound view. The areas
 * flag is read anew on each of those rebinds.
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
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Binds the empty and error messages (text by resource name, shown from the view model). The areas button shows when areas are chosen for the whole profile.
 */
public class FragmentGroupsBindingImpl extends FragmentGroupsBinding {

    /**
     * The refresh layout and list are found by id at 4 and 5; the two messages and the areas
     * button fill 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    /**
     * Starts with all bits set so the binding is pending before its first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentGroupsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 entries: the root at 0, the messages at 1 and 2, the areas button at 3 and the
        // id-mapped views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentGroupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves slots 0 to 3, the four LiveData observed in executeBindings; the areas flag
        // needs no slot.
        super(bindingComponent, root, 4
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint) bindings[4]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        clearTags(bindings);
        setRootTag(root);
        // Schedules the first bind; with no model every visibility passed on is false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks everything dirty under the lock, then schedules executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable here is BR.groupsViewModel, not BR.viewModel; a value of another type
        // throws ClassCastException.
        if (BR.groupsViewModel == variableId) {
            setGroupsViewModel((com.callador.momentum.engagement_management.groups.view_model.GroupsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGroupsViewModel(@Nullable com.callador.momentum.engagement_management.groups.view_model.GroupsViewModel groupsViewModel) {
        // Stored before the flag and the rebind request so the next bind reads it;
        // notifyPropertyChanged informs listeners of the bindable groupsViewModel property.
        mGroupsViewModel = groupsViewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.groupsViewModel);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with BR._all, so each is accepted and returning true triggers a
        // rebind.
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
        // A null liveData unregisters the slot, so a removed model's LiveData stops triggering
        // rebinds.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a change during the bind sets it again and is
            // bound next pass.
            mDirtyFlags = 0;
        }
        com.callador.momentum.engagement_management.groups.view_model.GroupsViewModel viewModel = mGroupsViewModel;
        boolean hasViewModel = viewModel != null;
        // safeUnbox maps a missing model or an unset value to false.
        boolean emptyMessageVisibility = safeUnbox(observe(0, hasViewModel ? viewModel.getEmptyMessageVisibility() : null));
        boolean errorMessageVisibility = safeUnbox(observe(1, hasViewModel ? viewModel.getErrorMessageVisibility() : null));
        com.callador.momentum.generic.binding.TextViewBinding.setText(mboundView1, observe(2, hasViewModel ? viewModel.getEmptyMessageResourceName() : null));
        com.callador.momentum.generic.binding.TextViewBinding.setText(mboundView2, observe(3, hasViewModel ? viewModel.getErrorMessageResourceName() : null));
        VisibilityBinding.setVisibility(mboundView1, emptyMessageVisibility);
        VisibilityBinding.setVisibility(mboundView2, errorMessageVisibility);
        // isAreasButtonVisible is a plain call, not a LiveData, so a change to it alone schedules
        // no rebind; it is re-read whenever a rebind runs for another reason. && skips the call
        // when there is no model, giving false.
        VisibilityBinding.setVisibility(btnAreas, hasViewModel && viewModel.isAreasButtonVisible());
    }
}
