/*
 * Abstract binding for item_intervention_creation_group that holds one bindable
 * AlertableResolversGroupDisplayModel and exposes the row's IndeterminateCheckBox as a public
 * field. A subclass uses the model to set the checkbox's selection state, the group name, and a
 * count of selected resolvers over total resolvers. Instances come from inflate, which uses the
 * item_intervention_creation_group layout id and the default binding component.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of item_intervention_creation_group: a group of resolvers: tri-state checkbox, name and selected/total count.
 */
public abstract class ItemInterventionCreationGroupBinding extends ViewDataBinding {

    @NonNull
    public final com.topjohnwu.widget.IndeterminateCheckBox checkbox;

    /**
     * Stays null until setGroup runs; with null, the subclass clears both texts but leaves the
     * checkbox unchanged.
     */
    @Bindable
    protected com.callador.momentum.intervention.resolvers.selection.groups.display_model.AlertableResolversGroupDisplayModel mGroup;

    protected ItemInterventionCreationGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, com.topjohnwu.widget.IndeterminateCheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stores the checkbox exactly as the subclass constructor passes it in.
        this.checkbox = checkbox;
    }

    public abstract void setGroup(@Nullable com.callador.momentum.intervention.resolvers.selection.groups.display_model.AlertableResolversGroupDisplayModel group);

    @Nullable
    public com.callador.momentum.intervention.resolvers.selection.groups.display_model.AlertableResolversGroupDisplayModel getGroup() {
        return mGroup;
    }

    @NonNull
    public static ItemInterventionCreationGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_intervention_creation_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
