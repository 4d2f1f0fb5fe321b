/*
 * Renders one group row. The whole row is drawn at half opacity when the group cannot be chosen,
 * the radio button is checked when the group is selected, and the name is the text. Every setter,
 * invalidateAll and onFieldChange set the single dirty flag to 1 and request a rebind.
 * executeBindings clears that flag and rewrites all three views from mGroup, so there is no
 * per-field bookkeeping. The constructor calls invalidateAll, so the first frame already shows the
 * group, or the empty state when none is set.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Shows the group, marked when it is the time frame's and faded when it cannot be chosen.
 */
public class ItemTimeframeGroupBindingImpl extends ItemTimeframeGroupBinding {

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RadioButton mboundView1;
    private final android.widget.TextView mboundView2;

    /**
     * -1L counts as pending until construction ends; after that only 1 (work to bind) or 0 (bound)
     * is stored. Every read and write of this flag happens under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ItemTimeframeGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 3 views, filling bindings[0] to bindings[2] from the
        // tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTimeframeGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, because the row reads only the plain Group and registers no
        // LiveData.
        super(bindingComponent, root, 0);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView1 = (android.widget.RadioButton) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        // The lookup tags are cleared once the view references are held. The root is then tagged
        // so that the binding can be found again from its view.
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
        // Any id other than BR.group returns false, which tells the caller this layout has no such
        // variable.
        if (BR.group == variableId) {
            setGroup((ch.callador.core.engagement_management.groups.model.Group) variable);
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
            // The flag is cleared before mGroup is read, so a setter running during this pass
            // marks the layout dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        ch.callador.core.engagement_management.groups.model.Group group = mGroup;
        // Example: a group whose getSelectable() is false gets alpha 0.5, while a selectable group
        // or a null group gets 1.
        mboundView0.setAlpha(group != null && !group.getSelectable() ? 0.5f : 1f);
        // A null group unchecks the button rather than leaving the previous checked state in
        // place.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(mboundView1, group != null && group.getSelected());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, group != null ? group.getName() : null);
    }
}
