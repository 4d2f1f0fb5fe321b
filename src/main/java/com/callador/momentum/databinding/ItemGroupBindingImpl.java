/*
 * Renders one Group row. The checkbox shows whether the group is selected and is enabled only when
 * the group is selectable. The text view shows the group name. A third view is visible only when
 * area access is allowed and the group is selected. setGroup, setCanAccessAreas, setVariable and
 * an observed BR._all change each set the single dirty flag and request a rebind, so
 * executeBindings recomputes every view from both variables.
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
 * Shows the group, checked when selected and disabled when it cannot be chosen; the arrow marks a selected group whose areas can be opened.
 */
public class ItemGroupBindingImpl extends ItemGroupBinding {

    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    /**
     * All bits are set at the start, so a bind is reported as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the checkbox at 1, the name at 2 and the areas view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]);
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
        // Each id is checked in turn; an unknown id returns false and changes nothing.
        if (BR.group == variableId) {
            setGroup((ch.callador.core.engagement_management.groups.model.Group) variable);
            return true;
        }
        if (BR.canAccessAreas == variableId) {
            setCanAccessAreas((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGroup(@Nullable ch.callador.core.engagement_management.groups.model.Group group) {
        mGroup = group;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    public void setCanAccessAreas(@Nullable java.lang.Boolean canAccessAreas) {
        mCanAccessAreas = canAccessAreas;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.canAccessAreas);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all marks the row dirty; other field ids return false.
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
            mDirtyFlags = 0;
        }
        ch.callador.core.engagement_management.groups.model.Group group = mGroup;
        // The value is computed once because both the checkbox and the visibility of mboundView3
        // use it.
        boolean selected = group != null && group.getSelected();
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(checkbox, selected);
        // A null group leaves the checkbox unchecked and disabled.
        checkbox.setEnabled(group != null && group.getSelectable());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, group != null ? group.getName() : null);
        // safeUnbox turns a null Boolean into false, so the view shows only when canAccessAreas is
        // true and the group is selected. For example, true with an unselected group hides it, and
        // null with a selected group also hides it.
        VisibilityBinding.setVisibility(mboundView3, safeUnbox(mCanAccessAreas) && selected);
    }
}
