/*
 * Gives typed access to the image, title, text, action button and root ConstraintLayout of
 * fragment_initial_notifications_page. The layout defines no variables, so the page sets texts and
 * listeners on these fields itself. inflate builds a new tree and bind wraps one already inflated
 * from this layout.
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
 * Binding of an onboarding page with one action: image, title, text and the action button.
 */
public abstract class FragmentInitialNotificationsPageBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * The root view, filled from bindings slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;
    @NonNull
    public final android.widget.TextView textViewText;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public final android.widget.ImageView topImage;

    /**
     * The views come in field order, already cast by the subclass from their slots.
     */
    protected FragmentInitialNotificationsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton actionButton,
            androidx.constraintlayout.widget.ConstraintLayout background,
            android.widget.TextView textViewText,
            android.widget.TextView textViewTitle,
            android.widget.ImageView topImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.background = background;
        this.textViewText = textViewText;
        this.textViewTitle = textViewTitle;
        this.topImage = topImage;
    }

    @NonNull
    public static FragmentInitialNotificationsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. attachToRoot has the same meaning as for
        // LayoutInflater.
        return ViewDataBinding.<FragmentInitialNotificationsPageBinding>inflateInternal(inflater, R.layout.fragment_initial_notifications_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInitialNotificationsPageBinding bind(@NonNull View view) {
        // Valid only for a tree inflated from fragment_initial_notifications_page.
        return (FragmentInitialNotificationsPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_initial_notifications_page);
    }
}
