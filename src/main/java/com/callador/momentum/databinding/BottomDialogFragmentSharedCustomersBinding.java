/*
 * Abstract binding for the shared-customers bottom dialog layout that exposes its single
 * RecyclerView. Callers get an instance through inflate, which inflates the layout with the
 * default binding component and returns the concrete binding that the data binding library maps to
 * that layout.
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
 * Binding of bottom_dialog_fragment_shared_customers: the list of customers to choose from.
 */
public abstract class BottomDialogFragmentSharedCustomersBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; the subclass passes the view that mapBindings found under
     * R.id.recyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected BottomDialogFragmentSharedCustomersBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BottomDialogFragmentSharedCustomersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BottomDialogFragmentSharedCustomersBinding>inflateInternal(inflater, R.layout.bottom_dialog_fragment_shared_customers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
