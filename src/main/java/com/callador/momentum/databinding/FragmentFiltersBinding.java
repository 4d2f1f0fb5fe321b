/*
 * Holds the list, refresh layout and error text of the filters screen for code that drives them
 * directly; the layout has no variables, so there is no view model getter or setter. inflate
 * builds the concrete binding through the data binding library.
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
 * Binding of fragment_filters: the filter types list and its error text; nothing is bound.
 */
public abstract class FragmentFiltersBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout;

    @NonNull
    public final android.widget.TextView txtError;

    /**
     * _localFieldCount is the number of observer slots; FragmentFiltersBindingImpl passes 0
     * because nothing is observed.
     */
    protected FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint swipeRefreshLayout, android.widget.TextView txtError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txtError = txtError;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; adapters come from
     * DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
