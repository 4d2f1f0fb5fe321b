/*
 * Acts as a pass-through for the detail container: it has no bound expressions of its own and
 * keeps the included user-status binding in step. Setting either variable marks this binding dirty
 * and requests a rebind, and executeBindings then copies both variables into includeUserStatus and
 * runs its pending bindings at once. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to the included binding, so parent and child are invalidated, queried and observed
 * together.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of fragment_intervention_detail_container from its variables; every change rebinds the whole layout.
 */
public class FragmentInterventionDetailContainerBindingImpl extends FragmentInterventionDetailContainerBinding {

    /**
     * Room for 6 bound objects, including the root and the included binding.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits in the view at index 0 (the root), and its binding is stored at index 2
        // of bindings.
        sIncludes.setIncludes(0, new String[]{"layout_intervention_user_status"}, new int[]{2}, new int[]{R.layout.layout_intervention_user_status});
        sViewsWithIds.put(R.id.containerUserStatus, 1);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    /**
     * -1 marks work pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentInterventionDetailContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6: root, container, included binding, tabs, refresh layout and pager at indices 0
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentInterventionDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (LayoutInterventionUserStatusBinding) bindings[2], (com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint) bindings[4], (com.google.android.material.tabs.TabLayout) bindings[3], (androidx.viewpager.widget.ViewPager) bindings[5]);
        // Makes this binding the container of includeUserStatus, so the child's rebind requests
        // run through this binding.
        setContainedBinding(includeUserStatus);
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        // Without this a full invalidation would leave the included views showing stale values
        // until their variables change.
        includeUserStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // Stays true while the child still has work, so callers of executePendingBindings treat
        // the pair as one unit.
        return mDirtyFlags != 0 || includeUserStatus.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel) variable);
            return true;
        }
        // Ids are checked one at a time; an id that matches neither variable returns false and
        // changes nothing.
        if (BR.changeStatusViewModel == variableId) {
            setChangeStatusViewModel((com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setChangeStatusViewModel(@Nullable com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel changeStatusViewModel) {
        mChangeStatusViewModel = changeStatusViewModel;
        markDirty();
        notifyPropertyChanged(BR.changeStatusViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its LiveData with its own owner; forwarding ties it to the
        // same lifecycle as this binding.
        includeUserStatus.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all triggers a rebind; with no slots registered here this is not reached
        // through LiveData of this layout.
        if (fieldId != BR._all) {
            return false;
        }
        markDirty();
        return true;
    }

    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Both variables are copied on every pass, even when only one changed.
        includeUserStatus.setViewModel(mViewModel);
        includeUserStatus.setChangeStatusViewModel(mChangeStatusViewModel);
        // Runs the child's pending bindings now, so its views show the new variables in the same
        // pass instead of a later one.
        executeBindingsOn(includeUserStatus);
    }
}
