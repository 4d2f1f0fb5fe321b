/*
 * Writes the title and coordinates variables into two text views on every pass. Either setter
 * stores the value, sets mDirtyFlags, notifies listeners and requests a rebind; executeBindings
 * clears the flag and writes both views from the stored fields. No LiveData is observed, so the
 * views change only through the setters or invalidateAll.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.AttendeesBindingSupport.clearTags;

/**
 * Shows the intervention title and its coordinates (LV03 and WGS-84).
 */
public class FragmentInterventionPinDetailBindingImpl extends FragmentInterventionPinDetailBinding {

    /**
     * Only the button is found by id; the two text views are found by their binding tags at
     * indices 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnNavigator, 3);
    }

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    /**
     * -1 means a pass is pending before the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentInterventionPinDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4: root, two text views and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentInterventionPinDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[3]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        clearTags(bindings);
        setRootTag(root);
        // The first pass runs even before any variable is set and writes null to both views.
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
        // An id that matches neither variable returns false and leaves the binding unchanged.
        if (BR.coordinates == variableId) {
            setCoordinates((com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel) variable);
            return true;
        }
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCoordinates(@Nullable com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel coordinates) {
        // The field is set before the flag, so the pass that follows reads the new value.
        mCoordinates = coordinates;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.coordinates);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // A null title clears the title view on the next pass.
        mTitle = title;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered here, so this is not reached through LiveData.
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
            // Cleared first, so a setter called during the pass schedules another one.
            mDirtyFlags = 0;
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so passes
        // that repeat the same title do not reset the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, mTitle);
        // The text is the display model's toString; null coordinates clear the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, mCoordinates != null ? mCoordinates.toString() : null);
    }
}
