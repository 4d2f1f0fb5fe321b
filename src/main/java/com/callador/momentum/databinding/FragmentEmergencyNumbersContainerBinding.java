/*
 * Declares the binding for the emergency numbers container layout. It holds no variables and only
 * exposes its two FrameLayouts found by id. Callers get it either by inflating the layout or by
 * wrapping a view already inflated from it with bind, and then reach the two frames through the
 * public fields.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of fragment_emergency_numbers_container: the containers of the numbers list and of the position.
 */
public abstract class FragmentEmergencyNumbersContainerBinding extends ViewDataBinding {

    /**
     * Holds the frame mapped to containerEmergencyNumbers; set once in the constructor.
     */
    @NonNull
    public final android.widget.FrameLayout containerEmergencyNumbers;

    /**
     * Holds the frame mapped to containerEmergencyNumbersLocation; set once in the constructor.
     */
    @NonNull
    public final android.widget.FrameLayout containerEmergencyNumbersLocation;

    protected FragmentEmergencyNumbersContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout containerEmergencyNumbers, android.widget.FrameLayout containerEmergencyNumbersLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerEmergencyNumbers = containerEmergencyNumbers;
        this.containerEmergencyNumbersLocation = containerEmergencyNumbersLocation;
    }

    @NonNull
    public static FragmentEmergencyNumbersContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentEmergencyNumbersContainerBinding>inflateInternal(inflater, R.layout.fragment_emergency_numbers_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEmergencyNumbersContainerBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from this layout id.
        return (FragmentEmergencyNumbersContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_emergency_numbers_container);
    }
}
