/*
 * Abstract data-binding holder for the item_emergency_number layout that carries one bindable
 * EmergencyNumber, which a concrete subclass turns into view text. Callers get an instance in one
 * of two ways: inflate builds the layout, and bind wraps a view that is already inflated. Both use
 * DataBindingUtil's default binding component and the item_emergency_number layout id.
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
 * Binding of item_emergency_number: one emergency number, its service name and its phone number.
 */
public abstract class ItemEmergencyNumberBinding extends ViewDataBinding {

    /**
     * Stays null until setEmergencyNumber runs, and the getter returns it unchanged.
     */
    @Bindable
    protected ch.callador.core.emergency_numbers.model.EmergencyNumber mEmergencyNumber;

    protected ItemEmergencyNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEmergencyNumber(@Nullable ch.callador.core.emergency_numbers.model.EmergencyNumber emergencyNumber);

    @Nullable
    public ch.callador.core.emergency_numbers.model.EmergencyNumber getEmergencyNumber() {
        return mEmergencyNumber;
    }

    @NonNull
    public static ItemEmergencyNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The explicit type argument fixes the generic return of inflateInternal to this binding
        // type.
        return ViewDataBinding.<ItemEmergencyNumberBinding>inflateInternal(inflater, R.layout.item_emergency_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmergencyNumberBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from item_emergency_number, the layout id passed
        // along to the lookup.
        return (ItemEmergencyNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_emergency_number);
    }
}
