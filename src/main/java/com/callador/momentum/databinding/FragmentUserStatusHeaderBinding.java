/*
 * Abstract base of the user status header binding in an intervention. It holds the bindable
 * InterventionUserStatusHeaderViewModel, exposes the status name text view, and inflates
 * fragment_user_status_header through the library so the generated implementation for that layout
 * id is created.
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
 * Binding of fragment_user_status_header: the user's group, role and status in the intervention, on its colour, with the picket mark.
 */
public abstract class FragmentUserStatusHeaderBinding extends ViewDataBinding {

    /**
     * Non-null once built; exposed so the status name view can be reached from code as well as
     * through the binding.
     */
    @NonNull
    public final android.widget.TextView txtStatusName;

    /**
     * Null until setViewModel is called; getViewModel returns this field unchanged.
     */
    @Bindable
    protected com.callador.momentum.intervention.user_status.intervention_header.view_model.InterventionUserStatusHeaderViewModel mViewModel;

    protected FragmentUserStatusHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView txtStatusName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtStatusName = txtStatusName;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.user_status.intervention_header.view_model.InterventionUserStatusHeaderViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.user_status.intervention_header.view_model.InterventionUserStatusHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUserStatusHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so no custom binding component is supplied here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_status_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
