/*
 * Holds the mission-information layout's views, including two included bindings for the map item
 * and the date/description item, plus the mission view model variable. The subclass reads the
 * intervention from the view model and fills the date/description include. The map include and the
 * list are given to callers through the public fields, and inflate returns the generated subclass
 * for this layout.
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
 * Binding of fragment_intervention_detail_mission_information: the mission tab: map, creation time and status, then one row per field.
 */
public abstract class FragmentInterventionDetailMissionInformationBinding extends ViewDataBinding {

    /**
     * Its datetime and description are set from the intervention on each rebind, so values callers
     * set here are replaced.
     */
    @NonNull
    public final ItemInterventionDetailDatetimeDescriptionBinding layoutDatetime;

    /**
     * Receives no variables from this binding; only its pending bindings run together with the
     * parent's.
     */
    @NonNull
    public final ItemInterventionDetailMapBinding layoutMap;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroll;

    /**
     * No binding code here sets its adapter or items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    @Bindable
    protected com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel mViewModel;

    /**
     * The subclass passes 1 for its single LiveData slot, the intervention.
     */
    protected FragmentInterventionDetailMissionInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemInterventionDetailDatetimeDescriptionBinding layoutDatetime, ItemInterventionDetailMapBinding layoutMap, androidx.core.widget.NestedScrollView nestedScroll, androidx.recyclerview.widget.RecyclerView recyclerView, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDatetime = layoutDatetime;
        this.layoutMap = layoutMap;
        this.nestedScroll = nestedScroll;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root may be null; attachToRoot true adds the inflated view to it.
     */
    @NonNull
    public static FragmentInterventionDetailMissionInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intervention_detail_mission_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
