/*
 * Binds the mission-information layout by observing the view model's intervention LiveData and
 * copying its creation time and status into the date/description include. A new view model or a
 * change of the intervention marks the binding dirty. The next executeBindings clears the flag,
 * re-registers slot 0, sets both include variables and runs the pending bindings of both includes.
 * The includes are contained bindings and share invalidation, pending checks and lifecycle owner
 * with this one.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of fragment_intervention_detail_mission_information from its variables; every change rebinds the whole layout.
 */
public class FragmentInterventionDetailMissionInformationBindingImpl extends FragmentInterventionDetailMissionInformationBinding {

    /**
     * Room for 7 bound objects, root and includes included.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both includes live inside the view at index 1 (the LinearLayout) and are stored at
        // indices 2 and 3, which the constructor casts.
        sIncludes.setIncludes(1, new String[]{"item_intervention_detail_map", "item_intervention_detail_datetime_description"}, new int[]{2, 3}, new int[]{R.layout.item_intervention_detail_map, R.layout.item_intervention_detail_datetime_description});
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.nestedScroll, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    private final android.widget.LinearLayout mboundView1;

    /**
     * -1 makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentInterventionDetailMissionInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7: root, LinearLayout, map include, date/description include, refresh layout,
        // scroll view and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentInterventionDetailMissionInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor, not index order: datetime is index 3
        // and map is index 2.
        super(bindingComponent, root, 1, (ItemInterventionDetailDatetimeDescriptionBinding) bindings[3], (ItemInterventionDetailMapBinding) bindings[2], (androidx.core.widget.NestedScrollView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint) bindings[4]);
        mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both includes become contained, so their rebind requests go through this binding.
        setContainedBinding(layoutMap);
        setContainedBinding(layoutDatetime);
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        // Each include is invalidated as well, so a full refresh reaches their views.
        layoutMap.invalidateAll();
        layoutDatetime.invalidateAll();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // True while this binding or either include still has work.
        return mDirtyFlags != 0 || layoutMap.hasPendingBindings() || layoutDatetime.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
        // Listeners hear of the new variable before the pass that reads it is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes observe their LiveData with the same owner as this binding.
        layoutMap.setLifecycleOwner(lifecycleOwner);
        layoutDatetime.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with BR._all; any other id is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        markDirty();
        return true;
    }

    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    /**
     * Observes liveData in slot localFieldId (in place of what the slot observed) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        // Null unregisters slot 0, so a cleared view model stops updates from the old
        // intervention.
        updateLiveDataRegistration(localFieldId, liveData);
        // Null both when there is no LiveData and when it has no value yet.
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a change during the pass schedules another one instead of being
            // lost.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel viewModel = mViewModel;
        // Null view model and not-yet-loaded intervention both give null here; the slot is still
        // updated, so it always follows the current view model.
        com.callador.momentum.intervention.detail.display_model.InterventionDetailDisplayModel intervention = observe(0, viewModel != null ? viewModel.getIntervention() : null);
        // With a null intervention both include fields are set to null, clearing the previous
        // mission's values.
        layoutDatetime.setDatetime(intervention != null ? intervention.getCreationTime() : null);
        layoutDatetime.setDescription(intervention != null ? intervention.getStatus() : null);
        // Runs after the variables are set, so the include views show the new values in this same
        // pass; the map include runs too although nothing is set on it.
        executeBindingsOn(layoutMap);
        executeBindingsOn(layoutDatetime);
    }
}
