/*
 * Abstract binding for the bottom picker dialog layout that exposes its RecyclerView. A binding
 * comes either from inflate, which inflates the layout, or from bind, which wraps a view already
 * inflated from that layout; both use the default binding component.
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
 * Binding of bottom_picker_dialog_fragment: the list of choices.
 */
public abstract class BottomPickerDialogFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected BottomPickerDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BottomPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_picker_dialog_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomPickerDialogFragmentBinding bind(@NonNull View view) {
        // The layout id tells the library which concrete binding class to build for the view.
        return (BottomPickerDialogFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_picker_dialog_fragment);
    }
}
