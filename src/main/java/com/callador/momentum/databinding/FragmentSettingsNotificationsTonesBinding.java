/*
 * Typed handle for the notification tones layout, whose only exposed view is a RecyclerView. It
 * declares no data variables, so callers just inflate it and configure the list through
 * recyclerView.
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
 * Binding of the fragment_settings_notifications_tones layout.
 */
public abstract class FragmentSettingsNotificationsTonesBinding extends ViewDataBinding {

    /**
     * The implementation takes this view from index 0 of a one-slot bindings array.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentSettingsNotificationsTonesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentSettingsNotificationsTonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_notifications_tones, root, attachToRoot);
    }
}
