/*
 * Gives the dae screen typed access to its tab strip and view pager, with no bindable variable. A
 * binding comes either from inflate, which builds a new view tree, or from bind, which attaches to
 * a view already inflated from the same layout.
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
 * Binding of fragment_dae_container: the list and map tabs of the defibrillators and their pager.
 */
public abstract class FragmentDaeContainerBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Fields are final and set only here.
     */
    protected FragmentDaeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentDaeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDaeContainerBinding>inflateInternal(inflater, R.layout.fragment_dae_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDaeContainerBinding bind(@NonNull View view) {
        // The inherited static bind returns a plain ViewDataBinding for the layout id given, hence
        // the cast to this type.
        return (FragmentDaeContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dae_container);
    }
}
