/*
 * Abstract binding for the intervention status chip that holds one bindable string; the subclass
 * implements the setter, which stores the value and requests the rebind that writes it into the
 * chip.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of chip_intervention_status: the status of an intervention as a chip, hidden without status.
 */
public abstract class ChipInterventionStatusBinding extends ViewDataBinding {

    @Bindable
    protected String mInterventionStatus;

    protected ChipInterventionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setInterventionStatus(@Nullable String interventionStatus);

    @Nullable
    public String getInterventionStatus() {
        return mInterventionStatus;
    }
}
