/*
 * Abstract binding for one attendee row: it holds the attendee display model and two Boolean
 * flags, exposes the dial button and the check box as public fields, and inflates item_attendee
 * with the default binding component. The three setters are left to ItemAttendeeBindingImpl, which
 * marks the layout dirty and requests a rebind in each.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of item_attendee: one attendee row with check box and dial button.
 */
public abstract class ItemAttendeeBinding extends ViewDataBinding {

    /**
     * bindings[7]; shown only when the attendee has a phone.
     */
    @NonNull
    public final android.widget.ImageButton btnPhone;

    /**
     * bindings[1]; its checked state comes from the attendee and its visibility from
     * mEnableActionsOnRescuers.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkbox;

    @Bindable
    protected ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel mAttendee;

    /**
     * Boxed so it can be null; the subclass reads null as false when choosing the root background.
     */
    @Bindable
    protected Boolean mCanOpenAttendeeDetail;

    /**
     * Null is read as false, which passes false for the check box visibility.
     */
    @Bindable
    protected Boolean mEnableActionsOnRescuers;

    protected ItemAttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton btnPhone, com.google.android.material.checkbox.MaterialCheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPhone = btnPhone;
        this.checkbox = checkbox;
    }

    public abstract void setAttendee(@Nullable ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel attendee);

    @Nullable
    public ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel getAttendee() {
        return mAttendee;
    }

    public abstract void setCanOpenAttendeeDetail(@Nullable Boolean canOpenAttendeeDetail);

    @Nullable
    public Boolean getCanOpenAttendeeDetail() {
        return mCanOpenAttendeeDetail;
    }

    public abstract void setEnableActionsOnRescuers(@Nullable Boolean enableActionsOnRescuers);

    @Nullable
    public Boolean getEnableActionsOnRescuers() {
        return mEnableActionsOnRescuers;
    }

    @NonNull
    public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_attendee, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
