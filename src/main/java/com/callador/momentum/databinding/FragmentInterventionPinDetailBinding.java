/*
 * Declares the pin-detail layout's navigator button and two plain variables, a title string and a
 * coordinates display model. Unlike the LiveData-based bindings, both values are pushed in through
 * the setters and appear once the next rebind runs.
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
 * Binding of fragment_intervention_pin_detail: the intervention title and coordinates over the attendees.
 */
public abstract class FragmentInterventionPinDetailBinding extends ViewDataBinding {

    /**
     * The only view exposed; the two text views stay private to the subclass.
     */
    @NonNull
    public final android.widget.ImageButton btnNavigator;

    /**
     * Shown through its toString; null empties the text.
     */
    @Bindable
    protected com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel mCoordinates;

    /**
     * A plain String, not LiveData: a new title appears only after setTitle is called again.
     */
    @Bindable
    protected String mTitle;

    /**
     * The subclass passes 0 slots, since nothing is observed.
     */
    protected FragmentInterventionPinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton btnNavigator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNavigator = btnNavigator;
    }

    public abstract void setCoordinates(@Nullable com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel coordinates);

    @Nullable
    public com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel getCoordinates() {
        return mCoordinates;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * root may be null; returns the generated subclass.
     */
    @NonNull
    public static FragmentInterventionPinDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intervention_pin_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
