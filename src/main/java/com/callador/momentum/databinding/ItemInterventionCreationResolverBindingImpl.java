/*
 * Binds one selectable resolver row: a checkbox, name, roles, a picket marker and a phone button,
 * all driven by one display-model variable. setResolver or any observed change sets a single dirty
 * flag and schedules a rebind. executeBindings later clears the flag and rewrites every view from
 * the current resolver, so no single field is tracked on its own. A null resolver unchecks the
 * box, clears both texts and hides the roles, the picket marker and the phone button.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_intervention_creation_resolver from its variables; every change rebinds the whole layout.
 */
public class ItemInterventionCreationResolverBindingImpl extends ItemInterventionCreationResolverBinding {

    /**
     * Text views taken from slots 2 to 4 of the array that mapBindings fills from the layout's
     * binding tags.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    /**
     * Any nonzero value means a rebind is pending. It starts at -1 so the first pass binds even
     * before a variable is set, and markDirty only ever stores 1.
     */
    private long mDirtyFlags = -1L;

    public ItemInterventionCreationResolverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the casts in the private constructor read slot 1 for the checkbox, 2 to 4 for
        // the texts and 5 for the phone button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemInterventionCreationResolverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means this layout observes no LiveData, so no observable is ever
        // registered here.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[5], (android.widget.CheckBox) bindings[1]);
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.TextView) bindings[4];
        clearTags(bindings);
        setRootTag(root);
        // Marks the new binding dirty so its views are filled on the first scheduled pass.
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
        // An unknown id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.resolver == variableId) {
            setResolver((com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setResolver(@Nullable com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel resolver) {
        mResolver = resolver;
        markDirty();
        notifyPropertyChanged(BR.resolver);
        // This only schedules the pass, so several setter calls before the next frame still lead
        // to one executeBindings.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the variables are read. A setter that runs during the
            // pass then marks the binding dirty again instead of being lost.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel resolver = mResolver;
        boolean hasResolver = resolver != null;
        // A null resolver gives an unchecked box, and the && keeps getSelected from being called
        // on null.
        checkbox.setChecked(hasResolver && resolver.getSelected());
        TextViewBindingAdapter.setText(mboundView2, hasResolver ? resolver.getName() : null);
        TextViewBindingAdapter.setText(mboundView3, hasResolver ? resolver.getRoles() : null);
        // The roles view stays hidden when its text is empty, even though that text was set just
        // above.
        VisibilityBinding.setVisibility(mboundView3, hasResolver && !resolver.getRoles().isEmpty());
        VisibilityBinding.setVisibility(mboundView4, hasResolver && resolver.isPicket());
        // The phone button shows only when the resolver has a phone value, and its text is not
        // bound here.
        VisibilityBinding.setVisibility(btnPhone, hasResolver && resolver.getPhone() != null);
    }
}
