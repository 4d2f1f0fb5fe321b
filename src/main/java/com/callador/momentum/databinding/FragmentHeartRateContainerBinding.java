/*
 * Gives typed access to the two FrameLayouts of fragment_heart_rate_container, into which the
 * heart-rate parts can be placed. The layout declares no variables, so the binding only exposes
 * views. inflate creates a new tree and bind wraps an existing one.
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
 * Binding of fragment_heart_rate_container: the containers of the pro and basic heart-rate parts.
 */
public abstract class FragmentHeartRateContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout containerBasicHeartRate;

    @NonNull
    public final android.widget.FrameLayout containerProHeartRate;

    /**
     * The count of locally observed fields is passed through. The subclass passes zero, so nothing
     * here ever triggers a rebind by itself.
     */
    protected FragmentHeartRateContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout containerBasicHeartRate, android.widget.FrameLayout containerProHeartRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerBasicHeartRate = containerBasicHeartRate;
        this.containerProHeartRate = containerProHeartRate;
    }

    @NonNull
    public static FragmentHeartRateContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot keeps its LayoutInflater meaning for
        // root.
        return ViewDataBinding.<FragmentHeartRateContainerBinding>inflateInternal(inflater, R.layout.fragment_heart_rate_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHeartRateContainerBinding bind(@NonNull View view) {
        // Expects a tree inflated from fragment_heart_rate_container; the layout id picks the
        // binding class.
        return (FragmentHeartRateContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_heart_rate_container);
    }
}
