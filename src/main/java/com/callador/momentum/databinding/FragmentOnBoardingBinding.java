/*
 * Declares the onboarding screen's handles: the Skip button, the TabLayout used for page dots and
 * the swipe-aware ViewPager, together with a nullable Boolean controlling Skip's visibility. The
 * Boolean is held here and written by the subclass's setter, which schedules a rebind. inflate and
 * bind both return that subclass for fragment_on_boarding.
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
 * Binding of the onboarding pager: the pages, their dots and the Skip button.
 */
public abstract class FragmentOnBoardingBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton skipButton;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabDots;
    @NonNull
    public final com.callador.momentum.generic.custom_views.view_pager.ViewPagerWithSwipeStatus viewPager;
    /**
     * Boxed so it can be null before any value is set; the subclass turns null into false through
     * safeUnbox.
     */
    @Bindable
    protected java.lang.Boolean mSkipButtonVisible;

    protected FragmentOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton skipButton,
            com.google.android.material.tabs.TabLayout tabDots,
            com.callador.momentum.generic.custom_views.view_pager.ViewPagerWithSwipeStatus viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipButton = skipButton;
        this.tabDots = tabDots;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_on_boarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnBoardingBinding bind(@NonNull View view) {
        return (FragmentOnBoardingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_on_boarding);
    }

    /**
     * Setting the value marks the binding dirty and requests a rebind, so the button changes on
     * the next bind, not immediately.
     */
    public abstract void setSkipButtonVisible(@Nullable java.lang.Boolean skipButtonVisible);

    @Nullable
    public java.lang.Boolean getSkipButtonVisible() {
        return mSkipButtonVisible;
    }
}
