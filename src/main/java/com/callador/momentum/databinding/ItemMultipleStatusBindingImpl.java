/*
 * Renders one selectable status row. The LinearLayout root gets a selected or unselected
 * background, a plain View takes the status colour, an ImageView the icon and a TextView the
 * label. setUserStatus, setSelected and onFieldChange all set one dirty bit through markDirty and
 * request a rebind. executeBindings clears the bit and redoes all four views. When no status is
 * bound, the colour, icon and label get null, while the background still follows mSelected.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.BackgroundColorBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_multiple_status from its variables; every change rebinds the whole layout.
 */
public class ItemMultipleStatusBindingImpl extends ItemMultipleStatusBinding {

    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ItemMultipleStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, all found by tag. The root itself is slot 0 and carries a bound
        // background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemMultipleStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is kept as a field because executeBindings sets its background.
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView1 = (android.view.View) bindings[1];
        mboundView2 = (android.widget.ImageView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.userStatus == variableId) {
            setUserStatus((com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel) variable);
            return true;
        }
        if (BR.selected == variableId) {
            // safeUnbox turns a null Boolean into false, so clearing this variable deselects the
            // row instead of throwing.
            setSelected(safeUnbox((Boolean) variable));
            return true;
        }
        return false;
    }

    @Override
    public void setUserStatus(@Nullable com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel userStatus) {
        mUserStatus = userStatus;
        markDirty();
        notifyPropertyChanged(BR.userStatus);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        markDirty();
        notifyPropertyChanged(BR.selected);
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
        markDirty();
        return true;
    }

    private synchronized void markDirty() {
        // A single bit covers both variables; executeBindings does not look at which one changed.
        mDirtyFlags = 1L;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are set, so a setter that runs during this pass schedules
            // another one instead of being lost.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel userStatus = mUserStatus;
        // Checked once so that each getter below is called only on a non-null status.
        boolean hasUserStatus = userStatus != null;
        // Applied on every pass whatever the status is, so the selection shows even on a row with
        // no status bound.
        BackgroundColorBinding.setBackgroundSelectedColor(mboundView0, mSelected);
        BackgroundColorBinding.setBackgroundColor(mboundView1, hasUserStatus ? userStatus.getColor() : null);
        mboundView2.setImageDrawable(hasUserStatus ? userStatus.getIcon() : null);
        TextViewBindingAdapter.setText(mboundView3, hasUserStatus ? userStatus.getLabel() : null);
    }
}
