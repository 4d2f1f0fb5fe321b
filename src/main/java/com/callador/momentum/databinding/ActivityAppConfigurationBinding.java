/*
 * Holds the views of the configuration screen and its ConfigurationViewModel variable. The views
 * are final and set once in the constructor, while the model is stored by subclasses through
 * setViewModel. getViewModel returns whatever mViewModel holds, which is null until a model has
 * been set.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the splash / configuration screen: the splash content and its progress, and the included error layout, shown from ConfigurationViewModel.
 */
public abstract class ActivityAppConfigurationBinding extends ViewDataBinding {

    @NonNull
    public final LayoutSplashErrorBinding errorLayout;
    /**
     * Despite its name, this is the nested splash binding, not a view.
     */
    @NonNull
    public final ActivitySplashBinding include;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout splashContent;
    @Bindable
    protected com.callador.momentum.startup.configuration.view_model.ConfigurationViewModel mViewModel;

    protected ActivityAppConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutSplashErrorBinding errorLayout,
            ActivitySplashBinding include,
            androidx.constraintlayout.widget.ConstraintLayout splashContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.include = include;
        this.splashContent = splashContent;
    }

    /**
     * Subclasses implement this to store the model in mViewModel; until then getViewModel returns
     * null.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.startup.configuration.view_model.ConfigurationViewModel viewModel);

    @Nullable
    public com.callador.momentum.startup.configuration.view_model.ConfigurationViewModel getViewModel() {
        return mViewModel;
    }
}
