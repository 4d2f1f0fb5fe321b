/*
 * Gives typed access to the views of fragment_initial_setup_app_usage_page and holds two String
 * variables, title and text, for the layout to show. A caller inflates or binds, then calls
 * setTitle and setText. The subclass stores each value and schedules the pass that copies it into
 * the TextViews, while the getters return the stored string.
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
 * Binding of a simple onboarding page: image, and the bound title and text.
 */
public abstract class FragmentInitialSetupAppUsagePageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;
    @NonNull
    public final android.widget.TextView textViewText;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public final android.widget.ImageView topImage;
    /**
     * Null until setText is called.
     */
    @Bindable
    protected java.lang.String mText;
    /**
     * Null until setTitle is called.
     */
    @Bindable
    protected java.lang.String mTitle;

    /**
     * Only views are passed in; the two strings are set after construction.
     */
    protected FragmentInitialSetupAppUsagePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout background,
            android.widget.TextView textViewText,
            android.widget.TextView textViewTitle,
            android.widget.ImageView topImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.textViewText = textViewText;
        this.textViewTitle = textViewTitle;
        this.topImage = topImage;
    }

    @NonNull
    public static FragmentInitialSetupAppUsagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentInitialSetupAppUsagePageBinding>inflateInternal(inflater, R.layout.fragment_initial_setup_app_usage_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInitialSetupAppUsagePageBinding bind(@NonNull View view) {
        return (FragmentInitialSetupAppUsagePageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_initial_setup_app_usage_page);
    }

    /**
     * Abstract so the concrete class can mark the binding dirty as well as store the value.
     */
    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    /**
     * Like setText, implemented by the subclass, which also schedules the rebind.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
}
