/*
 * Shows a shared customer's name and host in two TextViews found by tag. It keeps the whole mapped
 * array instead of one field per view, and casts slots 1 and 2 on each pass. setSharedCustomer ORs
 * in bit 0x1 and invalidateAll sets 0x2, but executeBindings does not check which bit is set. Each
 * time it runs it rewrites both texts, using null when no customer is bound.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;

/**
 * Binds the customer's name and host.
 */
public class ItemSharedCustomerBindingImpl extends ItemSharedCustomerBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Any bit set means a rebind is due.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSharedCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds stays empty, so all three slots are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSharedCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bindings = bindings;
        // Every slot that holds a View loses its tag; the instanceof check skips null slots.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    // The views by slot, as mapped from the layout's tags and ids.
    private final Object[] bindings;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus non-zero is tested by hasPendingBindings, and executeBindings tests
            // nothing, so which bit is set here makes no difference.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so the caller knows the variable is not part of this layout.
        if (BR.sharedCustomer != variableId) {
            return false;
        }
        setSharedCustomer((ch.callador.core.shared.display_model.SharedCustomerDisplayModel) variable);
        return true;
    }

    @Override
    public void setSharedCustomer(@Nullable ch.callador.core.shared.display_model.SharedCustomerDisplayModel sharedCustomer) {
        this.mSharedCustomer = sharedCustomer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sharedCustomer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the customer is read, so a setSharedCustomer that runs during the pass
        // schedules another one.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ch.callador.core.shared.display_model.SharedCustomerDisplayModel customer = mSharedCustomer;
        // Slots 1 and 2 must be TextViews in the layout, or these casts throw.
        TextViewBindingAdapter.setText((TextView) bindings[1], customer != null ? customer.getName() : null);
        TextViewBindingAdapter.setText((TextView) bindings[2], customer != null ? customer.getHost() : null);
    }
}
