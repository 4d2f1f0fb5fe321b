/*
 * Abstract base of the user manual FAQ page binding. It keeps the title and text strings as
 * bindable variables, exposes the close button for the fragment to wire, and builds the binding
 * either by inflating the layout or by binding to a view that is already inflated.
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
 * Binding of the user manual FAQ page: the bound title and questions, and Close.
 */
public abstract class FragmentUserManualFaqPageBinding extends ViewDataBinding {

    /**
     * Exposed so the fragment can attach its own click handling; no binding expression uses it.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton closeButton;
    /**
     * Shown in the second text view of the layout, below the title.
     */
    @Bindable
    protected java.lang.String mText;
    @Bindable
    protected java.lang.String mTitle;

    protected FragmentUserManualFaqPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    @NonNull
    public static FragmentUserManualFaqPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentUserManualFaqPageBinding>inflateInternal(inflater, R.layout.fragment_user_manual_faq_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserManualFaqPageBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout. The cast relies on the library creating
        // the implementation registered for this layout id.
        return (FragmentUserManualFaqPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_manual_faq_page);
    }

    /**
     * The implementation marks the binding dirty and schedules the rebind that copies the string
     * into the view.
     */
    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
}
