/*
 * Declares the contact row's variables, a title string and a contact display model, plus the call
 * button that callers wire themselves, and a static inflate for the layout. The subclass
 * implements the setters and turns them into view updates. The getters return the last value set,
 * or null before any set.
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
 * Binding of item_intervention_detail_title_contact: the contact: name, address and phone (each marked when changed) and a call button.
 */
public abstract class ItemInterventionDetailTitleContactBinding extends ViewDataBinding {

    /**
     * Exposed so a click listener can be attached outside the binding; its visibility is set
     * during binding.
     */
    @NonNull
    public final android.widget.ImageButton btnContact;

    @Bindable
    protected String mTitle;

    @Bindable
    protected com.callador.momentum.intervention.detail.display_model.InterventionDetailContactDisplayModel mContact;

    protected ItemInterventionDetailTitleContactBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton btnContact) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContact = btnContact;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setContact(@Nullable com.callador.momentum.intervention.detail.display_model.InterventionDetailContactDisplayModel contact);

    @Nullable
    public com.callador.momentum.intervention.detail.display_model.InterventionDetailContactDisplayModel getContact() {
        return mContact;
    }

    /**
     * Builds the binding from the layout with the default binding component. root and attachToRoot
     * behave as in LayoutInflater.inflate.
     */
    @NonNull
    public static ItemInterventionDetailTitleContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_intervention_detail_title_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
