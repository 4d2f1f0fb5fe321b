/*
 * Binds the resolvers layout to six LiveData values of its view model: the resolver list, the
 * loading flag, and text and visibility for the empty and error messages. The select-all checkbox
 * is derived: it is checked only when the list holds at least one resolver and each one is
 * selected. A new view model, an invalidation or a change in any observed LiveData marks the
 * single dirty flag under the binding's lock and schedules a rebind. executeBindings then rewrites
 * every view and re-registers all six observers.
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
 * Sets the views of fragment_intervention_creation_resolvers from its variables; every change rebinds the whole layout.
 */
public class FragmentInterventionCreationResolversBindingImpl extends FragmentInterventionCreationResolversBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list is found by id, at index 5; indices 1 to 4 hold the checkbox, the two
        // message views and the progress bar, so mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ProgressBar mboundView4;

    private long mDirtyFlags = -1L;

    public FragmentInterventionCreationResolversBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentInterventionCreationResolversBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 covers observe slots 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6, (android.widget.CheckBox) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.ProgressBar) bindings[4];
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
        // The variable id is viewModelResolvers, not viewModel; any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModelResolvers == variableId) {
            setViewModelResolvers((com.callador.momentum.intervention.resolvers.selection.list.view_model.AlertableResolversViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModelResolvers(@Nullable com.callador.momentum.intervention.resolvers.selection.list.view_model.AlertableResolversViewModel viewModelResolvers) {
        mViewModelResolvers = viewModelResolvers;
        markDirty();
        notifyPropertyChanged(BR.viewModelResolvers);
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
            // Cleared before reading, so a change landing during this pass marks the layout again
            // and causes another pass.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.resolvers.selection.list.view_model.AlertableResolversViewModel viewModel = mViewModelResolvers;
        boolean hasViewModel = viewModel != null;
        java.util.List<com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel> resolvers = observe(0, hasViewModel ? viewModel.getResolvers() : null);
        // Starts true only for a non-empty list, then is ANDed with each resolver's selection; for
        // example, selected then unselected gives true, true, false, so false, and an empty or
        // null list gives false.
        boolean allSelected = resolvers != null && !resolvers.isEmpty();
        if (resolvers != null) {
            for (com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel resolver : resolvers) {
                allSelected &= resolver.getSelected();
            }
        }
        // setChecked fires the checkbox's change listener, if one is set, whenever the state
        // actually changes, so such a listener also runs on every rebind that flips it.
        checkBoxSelectAll.setChecked(allSelected);
        // safeUnbox turns each null Boolean, including every value when there is no view model,
        // into false.
        VisibilityBinding.setVisibility(mboundView4, safeUnbox(observe(1, hasViewModel ? viewModel.isLoading() : null)));
        VisibilityBinding.setVisibility(mboundView2, safeUnbox(observe(2, hasViewModel ? viewModel.getEmptyMessageVisibility() : null)));
        TextViewBinding.setText(mboundView2, observe(3, hasViewModel ? viewModel.getEmptyMessageResourceName() : null));
        VisibilityBinding.setVisibility(mboundView3, safeUnbox(observe(4, hasViewModel ? viewModel.getErrorMessageVisibility() : null)));
        TextViewBinding.setText(mboundView3, observe(5, hasViewModel ? viewModel.getErrorMessageResourceName() : null));
    }
}
