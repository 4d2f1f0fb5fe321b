/*
 * Fills a mission field row. The title is set as plain text and hidden when null, the description
 * pair goes through the helper that marks changes, and the icon comes from a drawable resource id.
 * Each setter stores its value, sets the single dirty flag and schedules a pass; executeBindings
 * clears the flag and writes every view again. The action container is only looked up by id and
 * handed to the base class for callers.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_intervention_detail_title_description_action from its variables; every change rebinds the whole layout.
 */
public class ItemInterventionDetailTitleDescriptionActionBindingImpl extends ItemInterventionDetailTitleDescriptionActionBinding {

    /**
     * Slot 4 is found by view id for btnAction, while the other views come from their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnAction, 4);
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ItemInterventionDetailTitleDescriptionActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: text views at 1 and 2, the icon at 3 and the action container at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemInterventionDetailTitleDescriptionActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is btnAction then imgIcon, so slot 4 comes before slot 3.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4], (android.widget.ImageView) bindings[3]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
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
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (BR.description == variableId) {
            setDescription((ch.callador.core.generic.data_class.StringPair) variable);
            return true;
        }
        if (BR.actionImageResId == variableId) {
            // safeUnbox turns a null Integer into 0, which executeBindings treats as no icon.
            setActionImageResId(safeUnbox((Integer) variable));
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        markDirty();
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable ch.callador.core.generic.data_class.StringPair description) {
        mDescription = description;
        markDirty();
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setActionImageResId(int actionImageResId) {
        mActionImageResId = actionImageResId;
        markDirty();
        notifyPropertyChanged(BR.actionImageResId);
        // Schedules one pass for all setters called before it runs.
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-object change id marks the binding dirty, and returning true lets the
        // base class schedule the pass.
        if (fieldId != BR._all) {
            return false;
        }
        markDirty();
        return true;
    }

    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, so a setter running during the pass keeps the binding
            // dirty.
            mDirtyFlags = 0L;
        }
        TextViewBindingAdapter.setText(mboundView1, mTitle);
        // A null title hides the title view, but an empty string still shows it.
        VisibilityBinding.setVisibility(mboundView1, mTitle != null);
        TextViewBinding.setTextAndShowARedPointIfIsChanged(mboundView2, mDescription);
        // Example: an id of 0, whether the default or a null passed to setVariable, skips
        // setImageResource. The icon then keeps what it showed before, from the layout or an
        // earlier pass.
        if (mActionImageResId != 0) {
            imgIcon.setImageResource(mActionImageResId);
        }
    }
}
