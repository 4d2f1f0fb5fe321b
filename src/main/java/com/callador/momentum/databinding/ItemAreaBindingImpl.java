/*
 * Binds one Area to its row: setArea, invalidateAll and onFieldChange raise a single dirty flag
 * and request a rebind, and executeBindings clears it and writes the check box state, the name and
 * the sub-area arrow in one pass. getSelected may be null and maps onto three check box states.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Shows the area: checked when all its leaf areas are selected, indeterminate when some are; the arrow marks sub-areas.
 */
public class ItemAreaBindingImpl extends ItemAreaBinding {

    /**
     * bindings[2], the area name.
     */
    private final android.widget.TextView mboundView2;
    /**
     * bindings[3], shown only when the area has children.
     */
    private final android.widget.TextView mboundView3;

    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData slots; bindings[1] becomes the inherited checkbox.
        super(bindingComponent, root, 0
                , (com.topjohnwu.widget.IndeterminateCheckBox) bindings[1]);
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.area == variableId) {
            setArea((ch.callador.core.engagement_management.areas.model.Area) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setArea(@Nullable ch.callador.core.engagement_management.areas.model.Area area) {
        mArea = area;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading mArea so a setArea during the pass is picked up by a
            // following pass.
            mDirtyFlags = 0;
        }
        ch.callador.core.engagement_management.areas.model.Area area = mArea;
        // With a null area the check box is not touched and keeps whatever state it had.
        if (area != null) {
            // null maps to PARTIALLY_SELECTED, true to SELECTED and false to UNSELECTED; for
            // example an area whose getSelected returns null shows the indeterminate mark.
            com.callador.momentum.generic.binding.IndeterminateCheckboxBinding.setState(checkbox,
                    area.getSelected() == null ? ch.callador.core.generic.tree.TreeNodeState.PARTIALLY_SELECTED
                            : area.getSelected() ? ch.callador.core.generic.tree.TreeNodeState.SELECTED
                            : ch.callador.core.generic.tree.TreeNodeState.UNSELECTED);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, area != null ? area.getName() : null);
        // A null area passes false, because the && stops before getHasChildren is called.
        VisibilityBinding.setVisibility(mboundView3, area != null && area.getHasChildren());
    }
}
