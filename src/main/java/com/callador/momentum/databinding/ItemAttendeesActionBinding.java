/*
 * Abstract binding for one action button: it holds the AttendeesActionDisplayModel, exposes the
 * button as btnAction and inflates item_attendees_action with the default binding component, while
 * ItemAttendeesActionBindingImpl stores the model and loads the icon.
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
 * Binding of item_attendees_action: one status action button.
 */
public abstract class ItemAttendeesActionBinding extends ViewDataBinding {

    /**
     * bindings[1]; its image comes from the bound action.
     */
    @NonNull
    public final android.widget.ImageButton btnAction;

    /**
     * Read on each pass; while it is null the button is left untouched.
     */
    @Bindable
    protected com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel mAttendeesAction;

    protected ItemAttendeesActionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton btnAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
    }

    /**
     * ItemAttendeesActionBindingImpl stores the model, marks the layout dirty and requests a
     * rebind.
     */
    public abstract void setAttendeesAction(@Nullable com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel attendeesAction);

    @Nullable
    public com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel getAttendeesAction() {
        return mAttendeesAction;
    }

    @NonNull
    public static ItemAttendeesActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_attendees_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
