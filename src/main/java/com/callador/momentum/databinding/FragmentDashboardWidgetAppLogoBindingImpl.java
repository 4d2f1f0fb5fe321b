/*
 * Wraps the root of the logo layout without an id map: mapBindings fills a one-slot array holding
 * only the root, and every binding hook does nothing.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Nothing is bound: the logo is static.
 */
public class FragmentDashboardWidgetAppLogoBindingImpl extends FragmentDashboardWidgetAppLogoBinding {

    public FragmentDashboardWidgetAppLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map, so bindings[0] is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentDashboardWidgetAppLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Lets the binding be found from the root view again after the layout tag on bindings[0]
        // was cleared.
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
