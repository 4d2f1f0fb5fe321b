/*
 * Builds the dashboard binding from an inflated tree with the widget container found by id, and
 * keeps the DashboardViewModel that setViewModel stores. setViewModel and invalidateAll set
 * separate bits in mDirtyFlags and request a rebind, but executeBindings only clears those bits,
 * so no view changes on a pass.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.R;

/**
 * Holds the DashboardViewModel for the fragment; no view is bound.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.widgetsContainer, 1);
    }
    // Any bit set means a rebind is due.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the widget container at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1]);
        // Each mapped view's tag is cleared; the instanceof check skips any slot that is not a
        // View, such as null.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 differs from the 0x1 that setViewModel ORs in; either bit alone makes
            // hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id other than viewModel is refused; a value of another type fails the cast below.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((com.callador.momentum.dashboard.view_model.DashboardViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable com.callador.momentum.dashboard.view_model.DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps the 0x2 bit if invalidateAll already set it, so 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The view model is only held here: the fragment observes its widgets and adds them itself.
    }
}
