/*
 * Shows one More entry: the bound MoreItemDisplayModel supplies the drawable for an ImageView and
 * the text for a TextView. setItem sets bit 0x1 and requests a rebind. executeBindings copies and
 * clears the flags under the lock and, when that bit was set, pushes the icon and the title. Both
 * are null when no item is bound. No fields are observed, so onFieldChange always declines.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.BR;

/**
 * Shows the icon and the title of the bound item.
 */
public class ItemMoreBindingImpl extends ItemMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty, so all three views are found by tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit executeBindings tests, so setting it is enough to redo every
            // view.
            mDirtyFlags = 0x1L;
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
        if (BR.item == variableId) {
            setItem((com.callador.momentum.bottom_navigation_view.more.display_model.MoreItemDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.callador.momentum.bottom_navigation_view.more.display_model.MoreItemDisplayModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy is taken under the lock so the views can be set outside it. A setItem that
            // runs meanwhile still leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.callador.momentum.bottom_navigation_view.more.display_model.MoreItemDisplayModel item = mItem;
            mboundView1.setImageDrawable(item != null ? item.getIcon() : null);
            mboundView2.setText(item != null ? item.getTitle() : null);
        }
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true from the moment the field is
     * initialised, before the constructor body calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
