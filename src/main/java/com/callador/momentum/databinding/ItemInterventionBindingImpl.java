/*
 * Fills one intervention row from an InterventionDisplayModel. Date, title and place are set as
 * text; distance, area and groups go through InterventionsFragment.setLabel; the user status sets
 * a background colour; and the status goes to the included chip. The chip has its own binding, so
 * invalidation, pending-binding checks, the lifecycle owner and execution are all forwarded to it.
 * Every setter and every observed BR._all change goes through markDirty, which sets the one flag
 * to 1, and executeBindings rewrites all views from the current model.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.generic.binding.BackgroundColorBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_intervention from its variables; every change rebinds the whole layout.
 */
public class ItemInterventionBindingImpl extends ItemInterventionBinding {

    /**
     * Nine binding slots, of which slot 8 holds the included layout's binding.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);

    static {
        // Declares that the view at index 0 includes chip_intervention_status, whose binding is
        // stored in slot 8.
        sIncludes.setIncludes(0, new String[]{"chip_intervention_status"}, new int[]{8}, new int[]{R.layout.chip_intervention_status});
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.view.View mboundView6;
    private final android.widget.TextView mboundView7;

    private long mDirtyFlags = -1L;

    public ItemInterventionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // As declared in sIncludes, slots 1 to 7 receive the row's views and slot 8 receives the
        // chip's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private ItemInterventionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ChipInterventionStatusBinding) bindings[8]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.TextView) bindings[4];
        mboundView5 = (android.widget.TextView) bindings[5];
        mboundView6 = (android.view.View) bindings[6];
        mboundView7 = (android.widget.TextView) bindings[7];
        // Registers the chip binding as a child of this one.
        setContainedBinding(chipStatus);
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        markDirty();
        // The chip's binding keeps its own flags, so it is invalidated separately; otherwise it
        // would not refresh along with the row.
        chipStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // Returns true if either this row or the chip still has bindings to run.
        return mDirtyFlags != 0 || chipStatus.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.intervention == variableId) {
            setIntervention((com.callador.momentum.intervention.list.display_model.InterventionDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIntervention(@Nullable com.callador.momentum.intervention.list.display_model.InterventionDisplayModel intervention) {
        mIntervention = intervention;
        markDirty();
        notifyPropertyChanged(BR.intervention);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the chip's binding uses the same lifecycle owner as the row.
        chipStatus.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        // Returns true after marking, which tells the library that this change needs a rebind.
        markDirty();
        return true;
    }

    /**
     * Synchronized on the instance, which is the same lock executeBindings uses when it clears the
     * flag.
     */
    private synchronized void markDirty() {
        mDirtyFlags = 1L;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.list.display_model.InterventionDisplayModel intervention = mIntervention;
        boolean hasIntervention = intervention != null;
        // The status is handed to the chip before the chip's own bindings run at the end of this
        // method.
        chipStatus.setInterventionStatus(hasIntervention ? intervention.getStatus() : null);
        TextViewBindingAdapter.setText(mboundView1, hasIntervention ? intervention.getDate() : null);
        TextViewBindingAdapter.setText(mboundView2, hasIntervention ? intervention.getTitle() : null);
        TextViewBindingAdapter.setText(mboundView3, hasIntervention ? intervention.getPlace() : null);
        String distance = hasIntervention ? intervention.getDistance() : null;
        String area = hasIntervention ? intervention.getArea() : null;
        String groups = hasIntervention ? intervention.getGroupsAndUserStatus() : null;
        // Each label value is passed twice, once as the first argument and once as the third, with
        // the target view between them.
        com.callador.momentum.intervention.list.InterventionsFragment.setLabel(distance, mboundView4, distance);
        com.callador.momentum.intervention.list.InterventionsFragment.setLabel(area, mboundView5, area);
        com.callador.momentum.intervention.list.InterventionsFragment.setLabel(groups, mboundView7, groups);
        // A null model passes a null colour.
        BackgroundColorBinding.setBackgroundColor(mboundView6, hasIntervention ? intervention.getUserStatusColor() : null);
        // Runs the chip's pending bindings now, so the status set above appears in the same pass.
        executeBindingsOn(chipStatus);
    }
}
