/*
 * Holds the tab strip and the pager of the event interventions screen, plus the view model the
 * layout binds to. inflate builds the concrete binding through the data binding library;
 * setViewModel is left to the subclass, and getViewModel returns the last stored model.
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
 * Binding of fragment_event_interventions: the tabs of the event's interventions over their attendee lists.
 */
public abstract class FragmentEventInterventionsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Null until setViewModel is called; read on every rebind.
     */
    @Bindable
    protected com.callador.momentum.intervention.attendees.list.interventions.view_model.EventInterventionsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observer slots; FragmentEventInterventionsBindingImpl
     * passes 1.
     */
    protected FragmentEventInterventionsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the model and request a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.attendees.list.interventions.view_model.EventInterventionsViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.attendees.list.interventions.view_model.EventInterventionsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the new view is added to root; adapters come from DataBindingUtil's
     * default component.
     */
    @NonNull
    public static FragmentEventInterventionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_interventions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
