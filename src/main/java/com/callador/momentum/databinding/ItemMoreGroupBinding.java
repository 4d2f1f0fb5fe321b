/*
 * Abstract binding for item_more_group that exposes its RecyclerView as a public field and
 * declares no bindable variables. inflate and bind go through the default DataBindingComponent for
 * R.layout.item_more_group.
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
 * Binding of one group of the More menu: the list of its entries.
 */
public abstract class ItemMoreGroupBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view that the subclass maps through the recyclerView
     * id. Callers fill it themselves, because no binding expression touches it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ItemMoreGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemMoreGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemMoreGroupBinding>inflateInternal(inflater, R.layout.item_more_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMoreGroupBinding bind(@NonNull View view) {
        return (ItemMoreGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_more_group);
    }
}
