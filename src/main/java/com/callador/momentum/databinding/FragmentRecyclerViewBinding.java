/*
 * Holds the RecyclerView of fragment_recycler_view and has no bindable variables; inflate resolves
 * the layout to its binding subclass.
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
 * Binding of fragment_recycler_view: a plain vertical list.
 */
public abstract class FragmentRecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated list is added to root; otherwise root only helps
        // produce its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recycler_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
