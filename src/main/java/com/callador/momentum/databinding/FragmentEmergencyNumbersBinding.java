/*
 * Declares the binding for the emergency numbers screen. The RecyclerView and the error TextView
 * are public final fields, and an EmergencyNumbersViewModel is the bindable variable that a
 * subclass applies in setViewModel. Callers either inflate the layout afresh or wrap a view
 * already inflated from it with bind, and both paths pass the default binding component.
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
 * Binding of fragment_emergency_numbers: the numbers list, with its loading and error states bound to the view model.
 */
public abstract class FragmentEmergencyNumbersBinding extends ViewDataBinding {

    /**
     * Mapped by its id; the binding sets no value on it, so whatever fills the list is done
     * outside this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A bound view as well: the subclass switches its visibility from the view model's error
     * state.
     */
    @NonNull
    public final android.widget.TextView textViewError;

    @Bindable
    protected com.callador.momentum.emergency_numbers.list.view_model.EmergencyNumbersViewModel mViewModel;

    protected FragmentEmergencyNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textViewError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textViewError = textViewError;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.emergency_numbers.list.view_model.EmergencyNumbersViewModel viewModel);

    @Nullable
    public com.callador.momentum.emergency_numbers.list.view_model.EmergencyNumbersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEmergencyNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentEmergencyNumbersBinding>inflateInternal(inflater, R.layout.fragment_emergency_numbers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEmergencyNumbersBinding bind(@NonNull View view) {
        // The layout id is passed so that the binding for this layout is created over the view;
        // the cast relies on the view having been inflated from it.
        return (FragmentEmergencyNumbersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_emergency_numbers);
    }
}
