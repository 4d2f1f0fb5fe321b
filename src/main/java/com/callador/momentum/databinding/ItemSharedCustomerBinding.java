/*
 * Abstract binding for item_shared_customer that holds one bindable SharedCustomerDisplayModel,
 * which the generated subclass shows as text. Only inflate is offered, through the default
 * DataBindingComponent. getSharedCustomer returns whatever was last set, including null.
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
 * Binding of item_shared_customer: one customer row, its name and host.
 */
public abstract class ItemSharedCustomerBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can write it in setSharedCustomer and read it in executeBindings.
     */
    @Bindable
    protected ch.callador.core.shared.display_model.SharedCustomerDisplayModel mSharedCustomer;

    protected ItemSharedCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSharedCustomer(@Nullable ch.callador.core.shared.display_model.SharedCustomerDisplayModel sharedCustomer);

    @Nullable
    public ch.callador.core.shared.display_model.SharedCustomerDisplayModel getSharedCustomer() {
        return mSharedCustomer;
    }

    @NonNull
    public static ItemSharedCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemSharedCustomerBinding>inflateInternal(inflater, R.layout.item_shared_customer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
