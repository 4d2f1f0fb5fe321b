/*
 * Fills the interventions screen's three message TextViews from five LiveData values of the view
 * model and keeps them observed. Construction maps tagged and id-carrying views into a
 * six-position array and schedules a first bind. Setting the view model, or a change in any
 * observed LiveData, sets one dirty flag and requests a rebind. executeBindings then re-registers
 * all five observation slots and rewrites every view, so a change is never applied to only part of
 * the layout.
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

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of fragment_interventions from its variables; every change rebinds the whole layout.
 */
public class FragmentInterventionsBindingImpl extends FragmentInterventionsBinding {

    /**
     * Positions 4 and 5 are the two views looked up by id; positions 0 to 3 are not in this map
     * and are filled from view tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    /**
     * Starts at -1 (all bits set) so a binding is pending from construction; markDirty only ever
     * stores 1, and only zero versus non-zero is tested.
     */
    private long mDirtyFlags = -1L;

    public FragmentInterventionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentInterventionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of LiveData observation slots, matching indices 0 to 4 used in
        // executeBindings.
        super(bindingComponent, root, 5, (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint) bindings[4]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        clearTags(bindings);
        setRootTag(root);
        // Schedules the first bind, so the messages reflect the view model, or its absence, once
        // it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any markDirty.
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.list.view_model.InterventionsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.list.view_model.InterventionsViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
        // Listeners of the @Bindable viewModel property are told before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all, which LiveData observers send) mark the layout
        // dirty; other field ids return false, so no rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        markDirty();
        return true;
    }

    /**
     * Synchronized like hasPendingBindings and the reset in executeBindings, so the flag is read
     * and written under one lock.
     */
    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    /**
     * Observes liveData in slot localFieldId (in place of what the slot observed) and reads it.
     */
    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        // Re-registering a slot with a different LiveData drops its old observer; passing null
        // unregisters the slot, and the read then yields null.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a change arriving during the bind marks the
            // layout dirty again instead of being lost.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.list.view_model.InterventionsViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        // safeUnbox maps a null value to its primitive default, so a missing view model or an
        // unset LiveData still gives setVisibility a value.
        VisibilityBinding.setVisibility(mboundView1, safeUnbox(observe(0, hasViewModel ? viewModel.getEmptyMessageVisibility() : null)));
        // Slot order is fixed: 0 and 1 feed the empty message, 2 and 3 the error message, 4 the
        // not-logged visibility; reusing an index would replace another slot's observer.
        TextViewBinding.setText(mboundView1, observe(1, hasViewModel ? viewModel.getEmptyMessageResourceName() : null));
        VisibilityBinding.setVisibility(mboundView2, safeUnbox(observe(2, hasViewModel ? viewModel.getErrorMessageVisibility() : null)));
        TextViewBinding.setText(mboundView2, observe(3, hasViewModel ? viewModel.getErrorMessageResourceName() : null));
        VisibilityBinding.setVisibility(mboundView3, safeUnbox(observe(4, hasViewModel ? viewModel.getNotLoggedMessageVisibility() : null)));
    }
}
