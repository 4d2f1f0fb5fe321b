/*
 * Exposes the More screen's RecyclerView handle and has no bindable variables. Callers either
 * inflate the layout or bind an already inflated view, and both return the subclass chosen for
 * fragment_more.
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
 * Binding of the More screen: the list of groups.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View view) {
        // The layout id tells the binding lookup which subclass to create for view, which must
        // come from fragment_more.
        return (FragmentMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_more);
    }
}
