/*
 * Declares the views of the time frame container layout: the included toolbar's nested binding,
 * the fragment container hosting navigation, and a frame layout. The generated subclass supplies
 * all three through the constructor after mapping the layout.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_timeframe_container: the toolbar, the navigation host of the time frame editor and its blocking loader.
 */
public abstract class ActivityTimeframeContainerBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHost;

    @NonNull
    public final android.widget.FrameLayout blockingLayout;

    protected ActivityTimeframeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding includeToolbar, androidx.fragment.app.FragmentContainerView navHost, android.widget.FrameLayout blockingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.navHost = navHost;
        this.blockingLayout = blockingLayout;
    }
}
