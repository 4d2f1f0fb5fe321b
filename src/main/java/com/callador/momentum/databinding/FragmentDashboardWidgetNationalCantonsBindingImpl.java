/*
 * Keeps the icon and title of the cantons widget in step with its DashboardWidgetSimpleItem.
 * setWidget stores the item, marks it dirty and schedules a rebind, and executeBindings then
 * copies the item's drawable and title into the mapped views. The constructor maps the views once
 * into four slots: the image at slot 1, the text at slot 2 and the grid, found by its id, at slot
 * 3. Nothing is observed, so changes made inside the same item show only after setWidget or
 * invalidateAll is called again.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.R;

/**
 * Binds the widget's icon and title; the fragment fills the cantons grid itself.
 */
public class FragmentDashboardWidgetNationalCantonsBindingImpl extends FragmentDashboardWidgetNationalCantonsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the grid's id to slot 3 of the bindings array, which the constructor then casts to
        // GridView.
        sViewsWithIds.put(R.id.cantonsGridView, 3);
    }
    // Any bit set means a rebind is due.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDashboardWidgetNationalCantonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDashboardWidgetNationalCantonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.GridView) bindings[3]);
        this.bindings = bindings;
        // Slots whose view was not found stay null and fail the instanceof test, so they are
        // skipped.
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
            // Bit 0x2 marks a full invalidation, apart from the 0x1 that setWidget sets;
            // executeBindings recomputes everything in either case.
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
        if (BR.widget != variableId) {
            return false;
        }
        setWidget((com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem) variable);
        return true;
    }

    @Override
    public void setWidget(@Nullable com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem widget) {
        this.mWidget = widget;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.widget);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is observed, so no field change ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before mWidget is read, so a setWidget that races in during the
            // copy sets them again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // A null widget clears both views: the image gets a null drawable and the text gets null.
        com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem widget = mWidget;
        ((ImageView) bindings[1]).setImageDrawable(widget != null ? widget.getDrawable() : null);
        TextViewBindingAdapter.setText((TextView) bindings[2], widget != null ? widget.getTitle() : null);
    }
}
