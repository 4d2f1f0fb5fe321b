/*
 * Maps the views of the intervention detail screen by index and keeps its included toolbar binding
 * in step. Construction maps the tree into a four-slot array, casts the slots into the typed
 * fields, and then invalidates to schedule the first pass. One dirty flag covers the layout:
 * invalidateAll and onFieldChange set it, and executeBindings clears it before running the
 * toolbar.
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
 * Sets the views of activity_intervention_detail from its variables; every change rebinds the whole layout.
 */
public class ActivityInterventionDetailBindingImpl extends ActivityInterventionDetailBinding {

    /**
     * The four slots are root 0, included toolbar 1, navHost 2 and blockingLayout 3.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.navHost, 2);
        sViewsWithIds.put(R.id.blockingLayout, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityInterventionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityInterventionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 follow the superclass order: blockingLayout, includeToolbar, navHost.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[3], (ToolbarBinding) bindings[1], (androidx.fragment.app.FragmentContainerView) bindings[2]);
        setContainedBinding(includeToolbar);
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // Reports pending work if this layout is dirty or the toolbar still has bindings to run.
        return mDirtyFlags != 0 || includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound in the toolbar layout observes the same owner.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other property ids are ignored; only BR._all marks the layout dirty.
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

        executeBindingsOn(includeToolbar);
    }
}
