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
 * Binding of activity_intervention_creation_container: the toolbar and the container of the mission creation.
 */
public abstract class ActivityInterventionCreationContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout blockingLayout;

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    @NonNull
    public final ToolbarBinding includeToolbar;

    protected ActivityInterventionCreationContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout blockingLayout, android.widget.FrameLayout fragmentContainer, ToolbarBinding includeToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockingLayout = blockingLayout;
        this.fragmentContainer = fragmentContainer;
        this.includeToolbar = includeToolbar;
    }
}
