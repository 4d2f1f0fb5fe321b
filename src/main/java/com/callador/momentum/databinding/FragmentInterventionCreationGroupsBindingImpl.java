/*
 * Keeps the empty message of the resolver groups layout in step with two LiveData values of the
 * view model: whether it shows and which resource name it displays. All dirty marking goes through
 * markDirty under the binding's lock. A new view model, an invalidation or a change of either
 * LiveData marks the layout dirty and schedules a rebind. executeBindings clears the flag,
 * re-registers both observers and rewrites the view; without a view model both slots are
 * unregistered and the message gets a false visibility and null text.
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
 * Sets the views of fragment_intervention_creation_groups from its variables; every change rebinds the whole layout.
 */
public class FragmentInterventionCreationGroupsBindingImpl extends FragmentInterventionCreationGroupsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list is at index 2 and the message view fills index 1, giving a 3-slot array.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1L;

    public FragmentInterventionCreationGroupsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentInterventionCreationGroupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers observe slots 0 and 1; a slot at or above it would fall outside the
        // observer table.
        super(bindingComponent, root, 2, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        mboundView1 = (android.widget.TextView) bindings[1];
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
            setViewModel((com.callador.momentum.intervention.resolvers.selection.groups.view_model.AlertableResolversGroupsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.resolvers.selection.groups.view_model.AlertableResolversGroupsViewModel viewModel) {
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
        // Only BR._all marks the layout dirty; any other field id returns false, so no rebind is
        // requested.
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
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a LiveData change during this pass marks the layout again
            // and causes another pass.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.resolvers.selection.groups.view_model.AlertableResolversGroupsViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        // Visibility sits in slot 0 and text in slot 1; safeUnbox turns a null visibility into
        // false.
        VisibilityBinding.setVisibility(mboundView1, safeUnbox(observe(0, hasViewModel ? viewModel.getEmptyMessageVisibility() : null)));
        TextViewBinding.setText(mboundView1, observe(1, hasViewModel ? viewModel.getEmptyMessageResourceName() : null));
    }
}
