/*
 * Binds one value: whether the tab strip is shown, taken from the view model's showInterventions
 * LiveData. Setting a model or any change of that LiveData sets the dirty bit and requests a
 * rebind; executeBindings clears it, registers the LiveData in slot 0 and passes the value to the
 * tab strip. The pager is only found by id and left to other code.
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

import static com.callador.momentum.databinding.AttendeesBindingSupport.clearTags;

/**
 * Shows the tabs only when the event has several interventions (the "all" tab is then present).
 */
public class FragmentEventInterventionsBindingImpl extends FragmentEventInterventionsBinding {

    /**
     * The pager is found by id at index 2; the tab strip takes index 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 2);
    }


    /**
     * Starts with all bits set so the binding is pending before its first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentEventInterventionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 entries: the root at 0, the tab strip at 1 and the pager at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentEventInterventionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves slot 0 only, the one slot executeBindings uses.
        super(bindingComponent, root, 1
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]);
        clearTags(bindings);
        setRootTag(root);
        // Schedules the first bind; with no model the tab strip gets false.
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
            // Nonzero, including the initial -1, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is handled; a value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.attendees.list.interventions.view_model.EventInterventionsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.attendees.list.interventions.view_model.EventInterventionsViewModel viewModel) {
        // Stored before the flag and the rebind request so the next bind reads it;
        // notifyPropertyChanged informs listeners of the bindable viewModel property.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // A null liveData unregisters slot 0, so a removed model's LiveData stops triggering
        // rebinds.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first so a change during the bind is not lost.
            mDirtyFlags = 0;
        }
        com.callador.momentum.intervention.attendees.list.interventions.view_model.EventInterventionsViewModel viewModel = mViewModel;
        // safeUnbox gives false for a missing model or an unset value, so the tab strip gets true
        // only once showInterventions holds true.
        VisibilityBinding.setVisibility(tabLayout, safeUnbox(observe(0, viewModel != null ? viewModel.getShowInterventions() : null)));
    }
}
