/*
 * Shows a distance and an estimated travel time from four LiveData values of one view model.
 * Setting the view model marks the binding dirty and schedules a pass. During that pass each
 * LiveData is registered in its own slot (0 for the distance title, 1 the distance, 2 the time
 * title, 3 the time) and its current value is written to a text view. A later change in any of
 * those LiveData comes back through onFieldChange and repeats the whole pass. The two time views
 * are hidden whenever their value is null, while the distance views are never hidden here.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_intervention_detail_distance from its variables; every change rebinds the whole layout.
 */
public class ItemInterventionDetailDistanceBindingImpl extends ItemInterventionDetailDistanceBinding {

    /**
     * Slots 1 to 4 of the mapped views, in the order distance title, distance, time title, time.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public ItemInterventionDetailDistanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots; the constructor reads slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemInterventionDetailDistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData, matching the ids 0 to 3 that
        // executeBindings passes to observe.
        super(bindingComponent, root, 4);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.TextView) bindings[4];
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.detail.mission_information.distance.view_model.InterventionDetailDistanceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.detail.mission_information.distance.view_model.InterventionDetailDistanceViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        // Returning true makes the base class schedule a rebind after an observed LiveData reports
        // a new value.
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
        // Registration runs on every pass, so a view model swapped for another moves each slot to
        // the new LiveData, and passing null removes the slot's old observer. New values only
        // arrive while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(localFieldId, liveData);
        // The current value is read directly, so the pass shows it before the observer delivers
        // anything. A null LiveData and an unset value both give null.
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.detail.mission_information.distance.view_model.InterventionDetailDistanceViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        // With no view model, each slot is registered with null and each text is cleared.
        TextViewBindingAdapter.setText(mboundView1, observe(0, hasViewModel ? viewModel.getDistanceTitle() : null));
        TextViewBindingAdapter.setText(mboundView2, observe(1, hasViewModel ? viewModel.getDistance() : null));
        // The time title and time are read into locals first, because each value drives both a
        // text and a visibility.
        String estimateTimeTitle = observe(2, hasViewModel ? viewModel.getEstimateTimeTitle() : null);
        String estimateTime = observe(3, hasViewModel ? viewModel.getEstimateTime() : null);
        TextViewBindingAdapter.setText(mboundView3, estimateTimeTitle);
        // Example: if the time title LiveData holds null, mboundView3 gets null text and is
        // hidden. Once it posts a string, onFieldChange triggers a pass that sets the text and
        // shows the view.
        VisibilityBinding.setVisibility(mboundView3, estimateTimeTitle != null);
        TextViewBindingAdapter.setText(mboundView4, estimateTime);
        VisibilityBinding.setVisibility(mboundView4, estimateTime != null);
    }
}
