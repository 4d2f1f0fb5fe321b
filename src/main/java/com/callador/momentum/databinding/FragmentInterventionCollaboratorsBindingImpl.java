/*
 * Drives two text views of the collaborators layout from four LiveData values of the view model:
 * the empty message name and visibility, and the error message name and visibility. Any variable
 * set, invalidation or change in an observed LiveData sets a single dirty flag and schedules a
 * rebind. executeBindings clears the flag, re-registers all four observers in slots 0 to 3 and
 * rewrites both views. With no view model every slot is unregistered and both messages get null
 * text and a false visibility.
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
 * Binds the empty and error messages (text by resource name, shown from the view model).
 */
public class FragmentInterventionCollaboratorsBindingImpl extends FragmentInterventionCollaboratorsBinding {

    /**
     * Indices 3 and 4 go to the id views and 1 and 2 to the two message views, so mapBindings
     * needs an array of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerViewCollaborators, 4);
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public FragmentInterventionCollaboratorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentInterventionCollaboratorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 must cover the observe slots 0 to 3 used in executeBindings; bindings[4] is the
        // list and bindings[3] the swipe-refresh view, in the order the parent constructor takes
        // them.
        super(bindingComponent, root, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint) bindings[3]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        clearTags(bindings);
        setRootTag(root);
        // Marks everything dirty and queues the first bind, so the views are set even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.intervention.attendees.collaborators.view_model.CollaboratorsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.intervention.attendees.collaborators.view_model.CollaboratorsViewModel viewModel) {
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
        // Only BR._all counts; other field ids leave the flag as is and return false, so no rebind
        // is requested.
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
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a change that arrives mid-pass marks the layout again and triggers
            // another pass.
            mDirtyFlags = 0;
        }
        com.callador.momentum.intervention.attendees.collaborators.view_model.CollaboratorsViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        // Each message view reads its text and its visibility from separate slots; a change in
        // either slot rebinds both views.
        TextViewBinding.setText(mboundView1, observe(0, hasViewModel ? viewModel.getEmptyMessageResourceName() : null));
        VisibilityBinding.setVisibility(mboundView1, safeUnbox(observe(1, hasViewModel ? viewModel.getEmptyMessageVisibility() : null)));
        TextViewBinding.setText(mboundView2, observe(2, hasViewModel ? viewModel.getErrorMessageResourceName() : null));
        VisibilityBinding.setVisibility(mboundView2, safeUnbox(observe(3, hasViewModel ? viewModel.getErrorMessageVisibility() : null)));
    }
}
