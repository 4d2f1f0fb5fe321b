/*
 * Builds the login widget binding by mapping btnLogin into a two-slot array and passing it to the
 * base constructor. Because no variable or data is bound, the hooks report nothing pending and do
 * nothing, and no rebind is ever requested.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.R;

/**
 * Nothing is bound: the fragment sets the login button's listener itself.
 */
public class FragmentDashboardWidgetLoginBindingImpl extends FragmentDashboardWidgetLoginBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // btnLogin goes to index 1; index 0 holds the root.
        sViewsWithIds.put(R.id.btnLogin, 1);
    }

    public FragmentDashboardWidgetLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentDashboardWidgetLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the button from the id map; zero observed slots.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1]);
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
        // No variables exist, so every id is refused.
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
