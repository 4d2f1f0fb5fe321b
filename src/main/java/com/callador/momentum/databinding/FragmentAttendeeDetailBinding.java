/*
 * Declares the dial button and the action list of the attendee detail layout, plus the bindable
 * AttendeeDetailViewModel that feeds them. getViewModel returns whatever the subclass's
 * setViewModel stored, possibly null, and inflate builds the binding through the default
 * component, keeping root and attachToRoot as given. The public views are final and set once, so
 * listeners and an adapter can be attached to them directly.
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
 * Binding of fragment_attendee_detail: the selected attendee with dial and status action buttons.
 */
public abstract class FragmentAttendeeDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton btnPhone;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewActions;

    @Bindable
    protected com.callador.momentum.intervention.attendees.detail.attendee.view_model.AttendeeDetailViewModel mViewModel;

    /**
     * Both views also get their visibility from the subclass's executeBindings, which sets it
     * again on every pass.
     */
    protected FragmentAttendeeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton btnPhone, androidx.recyclerview.widget.RecyclerView recyclerViewActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPhone = btnPhone;
        this.recyclerViewActions = recyclerViewActions;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.intervention.attendees.detail.attendee.view_model.AttendeeDetailViewModel viewModel);

    @Nullable
    public com.callador.momentum.intervention.attendees.detail.attendee.view_model.AttendeeDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAttendeeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_attendee_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
