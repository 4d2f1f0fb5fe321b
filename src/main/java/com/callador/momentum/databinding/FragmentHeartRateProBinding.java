/*
 * Holds typed references to the three id views of fragment_heart_rate_pro and its view-model
 * variable. The subclass implements setViewModel and the rebinding work. A caller obtains an
 * instance from inflate or bind, sets the view model so the layout can read it, and can read it
 * back through getViewModel.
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
 * Binding of fragment_heart_rate_pro: open, install or explain the CorPatch app.
 */
public abstract class FragmentHeartRateProBinding extends ViewDataBinding {

    /**
     * Typed as an ImageView rather than a button class; it still takes click listeners like any
     * view.
     */
    @NonNull
    public final android.widget.ImageView btnCorPatch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnDownload;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnExplanation;

    @Bindable
    protected com.callador.momentum.heart_rate.pro.view_model.ProHeartRateViewModel mViewModel;

    /**
     * Views are passed in the order of the field list, already cast by the subclass.
     */
    protected FragmentHeartRateProBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnCorPatch, androidx.appcompat.widget.AppCompatButton btnDownload, androidx.appcompat.widget.AppCompatButton btnExplanation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCorPatch = btnCorPatch;
        this.btnDownload = btnDownload;
        this.btnExplanation = btnExplanation;
    }

    /**
     * Implemented by the concrete subclass; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.heart_rate.pro.view_model.ProHeartRateViewModel viewModel);

    @Nullable
    public com.callador.momentum.heart_rate.pro.view_model.ProHeartRateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHeartRateProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. attachToRoot decides whether root receives
        // the new tree or only lends layout parameters.
        return ViewDataBinding.<FragmentHeartRateProBinding>inflateInternal(inflater, R.layout.fragment_heart_rate_pro, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHeartRateProBinding bind(@NonNull View view) {
        // Expects a tree inflated from fragment_heart_rate_pro; otherwise the layout id does not
        // match this class.
        return (FragmentHeartRateProBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_heart_rate_pro);
    }
}
