/*
 * Declares the binding for item_transport with three bindable variables: the transport to show,
 * whether it is enabled and whether it is selected. The two flags are kept separate from the
 * display model, so the caller can draw the same TransportDisplayModel selected or not, and
 * enabled or not. A subclass implements the setters and the rebind, and inflate creates it from
 * R.layout.item_transport.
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
 * Binding of item_transport: a transport to choose, greyed out while not selectable, highlighted when selected.
 */
public abstract class ItemTransportBinding extends ViewDataBinding {

    @Bindable
    protected com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel mTransport;

    /**
     * A primitive that stays false until setEnabled runs, so a binding never told otherwise passes
     * false to its icon helper and to its name view.
     */
    @Bindable
    protected boolean mEnabled;

    /**
     * False by default; setVariable also maps a null Boolean to false.
     */
    @Bindable
    protected boolean mSelected;

    protected ItemTransportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTransport(@Nullable com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel transport);

    @Nullable
    public com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel getTransport() {
        return mTransport;
    }

    public abstract void setEnabled(boolean enabled);

    public boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static ItemTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_transport, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
