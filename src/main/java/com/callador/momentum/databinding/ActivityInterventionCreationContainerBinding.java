/*
 * Declares the view references of the mission creation container, which
 * ActivityInterventionCreationContainerBindingImpl fills from the inflated tree; it has no
 * bindable variables.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_intervention_creation_container: the toolbar and the container of the mission creation.
 */
public abstract class ActivityInterventionCreationContainerBinding extends ViewDataBinding {

    /**
     * Typed as a FrameLayout; this binding sets nothing on it.
     */
    @NonNull
    public final android.widget.FrameLayout blockingLayout;

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    /**
     * The nested toolbar binding, which the Impl invalidates and executes alongside this one.
     */
    @NonNull
    public final ToolbarBinding includeToolbar;

    /**
     * The fields are final and set only here.
     */
    protected ActivityInterventionCreationContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout blockingLayout, android.widget.FrameLayout fragmentContainer, ToolbarBinding includeToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockingLayout = blockingLayout;
        this.fragmentContainer = fragmentContainer;
        this.includeToolbar = includeToolbar;
    }
}
