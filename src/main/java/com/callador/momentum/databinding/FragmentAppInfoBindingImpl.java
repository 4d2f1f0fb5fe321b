/*
 * Builds the app info binding from an inflated view tree: it maps view ids to slots of a bindings
 * array and hands those views to the base constructor. With no variables and no observed data,
 * every binding hook does nothing, so the views stay as the layout and the fragment leave them.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.R;

/**
 * Nothing is bound: the fragment sets the version text and the button listeners itself.
 */
public class FragmentAppInfoBindingImpl extends FragmentAppInfoBinding {

    /**
     * Maps each view id to its index in the bindings array; index 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lblAppVersion, 1);
        sViewsWithIds.put(R.id.btnShare, 2);
        sViewsWithIds.put(R.id.btnWebsite, 3);
    }

    public FragmentAppInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentAppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the id map: bindings[2] is btnShare, bindings[3] btnWebsite and
        // bindings[1] lblAppVersion; zero observed slots since nothing is observed.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[2], (android.widget.Button) bindings[3], (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
