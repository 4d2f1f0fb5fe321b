/*
 * Declares the single view-model variable of the distance row and a static inflate that builds the
 * binding from its layout with the default binding component. The subclass implements setViewModel
 * and reads the view model's LiveData when it binds. getViewModel returns the last value set, or
 * null before any set.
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
 * Binding of item_intervention_detail_distance: the distance to the intervention and, by route, the travel time.
 */
public abstract class ItemInterventionDetailDistanceBinding extends ViewDataBinding {

    @Bindable
    protected com.callador.momentum.intervention.detail.mission_information.distance.view_model.InterventionDetailDistanceViewModel mViewModel;

    protected ItemInterventionDetailDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the subclass, which also observes the view model's values.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.detail.mission_information.distance.view_model.InterventionDetailDistanceViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.detail.mission_information.distance.view_model.InterventionDetailDistanceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemInterventionDetailDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal picks the binding class for this layout id. root and attachToRoot behave
        // as in LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_intervention_detail_distance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
