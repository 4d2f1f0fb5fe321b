/*
 * Abstract binding for item_intervention_creation_resolver that holds one bindable
 * AlertableResolverDisplayModel. It exposes the phone ImageButton and the CheckBox as public final
 * fields, so callers reach both views without looking them up. Instances come from inflate, which
 * passes the item_intervention_creation_resolver layout id and DataBindingUtil's default binding
 * component to inflateInternal.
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
 * Binding of item_intervention_creation_resolver: a resolver: checkbox, name, roles, picket mark and call button when it has a phone.
 */
public abstract class ItemInterventionCreationResolverBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton btnPhone;

    @NonNull
    public final android.widget.CheckBox checkbox;

    /**
     * Stays null until setResolver runs; the getter returns it unchanged.
     */
    @Bindable
    protected com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel mResolver;

    protected ItemInterventionCreationResolverBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton btnPhone, android.widget.CheckBox checkbox) {
        // Stores both views exactly as passed in; both fields are annotated as non-null.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPhone = btnPhone;
        this.checkbox = checkbox;
    }

    public abstract void setResolver(@Nullable com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel resolver);

    @Nullable
    public com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel getResolver() {
        return mResolver;
    }

    @NonNull
    public static ItemInterventionCreationResolverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_intervention_creation_resolver, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
