/*
 * Fills the contact row from a title and a contact display model. The title is set as plain text,
 * while name, address and phone each go through the StringPair helper that also marks changed
 * values. Either setter stores its value, sets the single dirty flag and schedules a pass;
 * executeBindings clears the flag and rewrites all views. Each of the three contact lines, and the
 * call button along with the phone, shows only when its pair exists and its value is not null, so
 * a null contact hides everything but the title.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callador.momentum.BR;
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.generic.binding.VisibilityBinding;

import static com.callador.momentum.databinding.InterventionBindingSupport.clearTags;

/**
 * Sets the views of item_intervention_detail_title_contact from its variables; every change rebinds the whole layout.
 */
public class ItemInterventionDetailTitleContactBindingImpl extends ItemInterventionDetailTitleContactBinding {

    /**
     * Slot 1 holds the title, 2 the name, 3 the address and 4 the phone text.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public ItemInterventionDetailTitleContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the text views at 1 to 4 and the call button at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemInterventionDetailTitleContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed here, so there are zero local fields; slot 5 becomes btnContact
        // in the base class.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[5]);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView4 = (android.widget.TextView) bindings[4];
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
        // The title is cast to String and the contact to its display model, so a value of the
        // wrong type fails in the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (BR.contact == variableId) {
            setContact((com.callador.momentum.intervention.detail.display_model.InterventionDetailContactDisplayModel) variable);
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
    public void setContact(@Nullable com.callador.momentum.intervention.detail.display_model.InterventionDetailContactDisplayModel contact) {
        mContact = contact;
        markDirty();
        notifyPropertyChanged(BR.contact);
        // Schedules one pass, so setting the title and the contact in a row still binds once.
        super.requestRebind();
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-object change id counts, and returning true lets the base class schedule
        // the pass.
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
            // The flag is cleared before the fields are read, so a setter running during the pass
            // leaves the binding dirty for another one.
            mDirtyFlags = 0L;
        }
        com.callador.momentum.intervention.detail.display_model.InterventionDetailContactDisplayModel contact = mContact;
        // Each pair is read once into a local, and a null contact makes all three null.
        ch.callador.core.generic.data_class.StringPair name = contact != null ? contact.getName() : null;
        ch.callador.core.generic.data_class.StringPair address = contact != null ? contact.getAddress() : null;
        ch.callador.core.generic.data_class.StringPair phone = contact != null ? contact.getPhone() : null;
        TextViewBindingAdapter.setText(mboundView1, mTitle);
        TextViewBinding.setTextAndShowARedPointIfIsChanged(mboundView2, name);
        // Visibility needs both the pair and its value. For example, a name pair whose value is
        // null is still passed to the helper, but its view is hidden.
        VisibilityBinding.setVisibility(mboundView2, name != null && name.getValue() != null);
        TextViewBinding.setTextAndShowARedPointIfIsChanged(mboundView3, address);
        VisibilityBinding.setVisibility(mboundView3, address != null && address.getValue() != null);
        TextViewBinding.setTextAndShowARedPointIfIsChanged(mboundView4, phone);
        VisibilityBinding.setVisibility(mboundView4, phone != null && phone.getValue() != null);
        // The call button follows the phone text exactly, so no button is shown without a phone
        // value.
        VisibilityBinding.setVisibility(btnContact, phone != null && phone.getValue() != null);
    }
}
