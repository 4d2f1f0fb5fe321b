/*
 * Writes one attendee row from three variables that may be set in any order: each setter stores
 * its value, raises the single dirty flag and requests a rebind, and executeBindings clears the
 * flag and rewrites the whole row. The attendee's own views go through
 * AttendeesBindingSupport.bindAttendee; this class sets the check box, the dial button and the
 * root background. No LiveData is observed, so changes inside the display model reach the row only
 * when a setter or invalidateAll is called again.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.AttendeesBindingSupport.clearTags;

/**
 * Shows one attendee: check box when actions are enabled, icon, name, status, groups, role; dial only with a phone; selected rows are highlighted.
 */
public class ItemAttendeeBindingImpl extends ItemAttendeeBinding {

    /**
     * Left empty, so mapBindings finds no view by id and relies on the binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * bindings[2], the attendee icon; bindings[3] to [6] below are the texts handed to
     * bindAttendee.
     */
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemAttendeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views: the root at 0, the check box at 1, the five views for bindAttendee at 2 to
        // 6 and the dial button at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemAttendeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData slots; bindings[7] and bindings[1] become the inherited btnPhone and
        // checkbox.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[7]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]);
        mboundView2 = (android.widget.ImageView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.TextView) bindings[4];
        mboundView5 = (android.widget.TextView) bindings[5];
        mboundView6 = (android.widget.TextView) bindings[6];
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
        // Each known id casts the value to its own type, so a value of the wrong type throws
        // ClassCastException; an unknown id returns false.
        if (BR.attendee == variableId) {
            setAttendee((ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel) variable);
            return true;
        }
        if (BR.canOpenAttendeeDetail == variableId) {
            setCanOpenAttendeeDetail((Boolean) variable);
            return true;
        }
        if (BR.enableActionsOnRescuers == variableId) {
            setEnableActionsOnRescuers((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAttendee(@Nullable ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel attendee) {
        mAttendee = attendee;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.attendee);
        super.requestRebind();
    }

    @Override
    public void setCanOpenAttendeeDetail(@Nullable Boolean canOpenAttendeeDetail) {
        mCanOpenAttendeeDetail = canOpenAttendeeDetail;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.canOpenAttendeeDetail);
        super.requestRebind();
    }

    @Override
    public void setEnableActionsOnRescuers(@Nullable Boolean enableActionsOnRescuers) {
        mEnableActionsOnRescuers = enableActionsOnRescuers;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.enableActionsOnRescuers);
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
            // Cleared before reading the fields so a setter called during the pass leads to
            // another pass.
            mDirtyFlags = 0;
        }
        ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel attendee = mAttendee;
        // The row view, whose background shows both whether the row can be opened and whether it
        // is selected.
        View root = getRoot();
        AttendeesBindingSupport.bindAttendee(attendee, mboundView2, mboundView3, mboundView4, mboundView5, mboundView6);
        // A null attendee unchecks the box.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(checkbox, attendee != null && attendee.getChecked());
        // safeUnbox turns null into false, so the check box is passed false until
        // setEnableActionsOnRescuers(true) is called.
        VisibilityBinding.setVisibility(checkbox, safeUnbox(mEnableActionsOnRescuers));
        // An attendee with a null phone passes false, as does a null attendee.
        VisibilityBinding.setVisibility(btnPhone, attendee != null && attendee.getPhone() != null);
        // Runs before the selected colour so that, for a selected attendee, the selected colour is
        // applied last and is the one left on the root.
        com.callador.momentum.generic.binding.BackgroundColorBinding.setBackgroundSelectableColor(root, safeUnbox(mCanOpenAttendeeDetail));
        // Only the true case is bound; for an unselected attendee nothing beyond the selectable
        // colour is written.
        if (attendee != null && attendee.getSelected()) {
            com.callador.momentum.generic.binding.BackgroundColorBinding.setBackgroundSelectedColor(root, true);
        }
    }
}
