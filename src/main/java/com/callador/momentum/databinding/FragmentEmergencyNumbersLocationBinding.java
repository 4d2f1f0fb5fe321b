/*
 * Declares the binding for the emergency numbers location layout. It exposes the two coordinate
 * TextViews found by id and holds no variables. Callers get it by inflating the layout or by
 * wrapping an already inflated view with bind. The binding sets no text, so any coordinate text
 * comes from code that holds these fields.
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
 * Binding of fragment_emergency_numbers_location: the current position in WGS84 and in CH1903 (LV03).
 */
public abstract class FragmentEmergencyNumbersLocationBinding extends ViewDataBinding {

    /**
     * Mapped from the id callFrag_textViewCoordinateCH1093.
     */
    @NonNull
    public final android.widget.TextView callFragTextViewCoordinateCH1093;

    /**
     * Mapped from the id callFrag_textViewCoordinateWGS.
     */
    @NonNull
    public final android.widget.TextView callFragTextViewCoordinateWGS;

    protected FragmentEmergencyNumbersLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView callFragTextViewCoordinateCH1093, android.widget.TextView callFragTextViewCoordinateWGS) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callFragTextViewCoordinateCH1093 = callFragTextViewCoordinateCH1093;
        this.callFragTextViewCoordinateWGS = callFragTextViewCoordinateWGS;
    }

    @NonNull
    public static FragmentEmergencyNumbersLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentEmergencyNumbersLocationBinding>inflateInternal(inflater, R.layout.fragment_emergency_numbers_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEmergencyNumbersLocationBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from this layout id.
        return (FragmentEmergencyNumbersLocationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_emergency_numbers_location);
    }
}
