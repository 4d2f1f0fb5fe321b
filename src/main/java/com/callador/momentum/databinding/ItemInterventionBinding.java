/*
 * Abstract binding for item_intervention that holds one bindable InterventionDisplayModel. It
 * exposes the included status chip as its own ChipInterventionStatusBinding. A subclass fills the
 * row's texts and colour from the model and passes the status on to the chip. Instances come from
 * inflate, which uses the item_intervention layout id and the default binding component.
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
 * Binding of item_intervention: one intervention of the list; distance, area and groups rows hide when empty.
 */
public abstract class ItemInterventionBinding extends ViewDataBinding {

    /**
     * This is a nested binding, not a view; the subclass keeps it in step by forwarding
     * invalidation, the lifecycle owner and execution to it.
     */
    @NonNull
    public final ChipInterventionStatusBinding chipStatus;

    /**
     * Stays null until setIntervention runs.
     */
    @Bindable
    protected com.callador.momentum.intervention.list.display_model.InterventionDisplayModel mIntervention;

    protected ItemInterventionBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipInterventionStatusBinding chipStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipStatus = chipStatus;
    }

    public abstract void setIntervention(@Nullable com.callador.momentum.intervention.list.display_model.InterventionDisplayModel intervention);

    @Nullable
    public com.callador.momentum.intervention.list.display_model.InterventionDisplayModel getIntervention() {
        return mIntervention;
    }

    @NonNull
    public static ItemInterventionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_intervention, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
