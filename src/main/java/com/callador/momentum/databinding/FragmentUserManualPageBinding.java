/*
 * Abstract base of a user manual page binding. It keeps a bindable title and text, and exposes the
 * image, background, next button and the two text views so the fragment can set the image, colours
 * and click handling itself. The binding is created by inflating the layout or by binding a view
 * that is already inflated.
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
 * Binding of a user manual page: image, the bound title and text, and Next.
 */
public abstract class FragmentUserManualPageBinding extends ViewDataBinding {

    /**
     * Has no binding expression; the fragment attaches its click handling.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;
    /**
     * This is the layout's root view, bindings slot 0, exposed so the page can be styled from
     * code.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;
    /**
     * Receives mText in executeBindings of the implementation.
     */
    @NonNull
    public final android.widget.TextView textViewText;
    @NonNull
    public final android.widget.TextView textViewTitle;
    /**
     * Not bound; the fragment sets its image.
     */
    @NonNull
    public final android.widget.ImageView topImage;
    @Bindable
    protected java.lang.String mText;
    @Bindable
    protected java.lang.String mTitle;

    /**
     * The view arguments come from fixed slots of the mapped bindings array, so their order must
     * match the implementation's super call.
     */
    protected FragmentUserManualPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton nextButton,
            androidx.constraintlayout.widget.ConstraintLayout background,
            android.widget.TextView textViewText,
            android.widget.TextView textViewTitle,
            android.widget.ImageView topImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.background = background;
        this.textViewText = textViewText;
        this.textViewTitle = textViewTitle;
        this.topImage = topImage;
    }

    @NonNull
    public static FragmentUserManualPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentUserManualPageBinding>inflateInternal(inflater, R.layout.fragment_user_manual_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserManualPageBinding bind(@NonNull View view) {
        // Works only on a view inflated from fragment_user_manual_page; the cast assumes the
        // library returns this binding type for that layout.
        return (FragmentUserManualPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_manual_page);
    }

    /**
     * Marks the binding dirty and requests a rebind; nothing is written to the view until
     * executeBindings runs.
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
