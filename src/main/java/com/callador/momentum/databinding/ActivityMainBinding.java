/*
 * Declares the view references of the main shell, filled by ActivityMainBindingImpl. There are no
 * bindable variables, and this binding sets nothing on the bottom bar or the navigation host.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the main shell: the included toolbar, the banner container, the navigation host and the bottom bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * Typed as a plain View, so container-specific methods need a cast.
     */
    @NonNull
    public final android.view.View navHost;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

    /**
     * The parameter order must match the casts in ActivityMainBindingImpl: toolbar, container,
     * navHost, bottomNavigation.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding includeToolbar,
            android.widget.FrameLayout container,
            android.view.View navHost,
            com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.container = container;
        this.navHost = navHost;
        this.bottomNavigation = bottomNavigation;
    }
}
