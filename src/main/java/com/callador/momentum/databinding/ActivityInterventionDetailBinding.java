/*
 * Declares the view references of the intervention detail screen, which
 * ActivityInterventionDetailBindingImpl fills from the inflated tree; no bindable variables are
 * declared.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_intervention_detail: the toolbar and the navigation host of the intervention detail.
 */
public abstract class ActivityInterventionDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout blockingLayout;

    /**
     * The nested toolbar binding; the Impl forwards invalidation, pending checks and the lifecycle
     * owner to it.
     */
    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHost;

    /**
     * Every field is final and set only here.
     */
    protected ActivityInterventionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout blockingLayout, ToolbarBinding includeToolbar, androidx.fragment.app.FragmentContainerView navHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockingLayout = blockingLayout;
        this.includeToolbar = includeToolbar;
        this.navHost = navHost;
    }
}
