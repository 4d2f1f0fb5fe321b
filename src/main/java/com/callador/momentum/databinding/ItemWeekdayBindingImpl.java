/*
 * Renders one day of the picker as a single TextView: the short name goes through the shared week
 * day helper, and the view's selected state comes from the model. setWeekDay, invalidateAll and
 * onFieldChange set one dirty flag and request a rebind. executeBindings clears the flag and then
 * rewrites the text and the state together, so the two never come from different models.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Shows the short name of the day, marked (selected state) when chosen.
 */
public class ItemWeekdayBindingImpl extends ItemWeekdayBinding {

    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1L;

    public ItemWeekdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, but only bindings[1] is kept as a field; the root is tagged by
        // setRootTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemWeekdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView1 = (android.widget.TextView) bindings[1];
        clearTags(bindings);
        setRootTag(root);
        // Performs the first bind, so the day is drawn, unselected when no model is set, before
        // any setter runs.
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
        // Any id other than BR.weekDay returns false, so the caller knows the variable is not part
        // of this layout.
        if (BR.weekDay == variableId) {
            setWeekDay((com.callador.momentum.engagement_management.timeslot.display_model.WeekDayDisplayModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWeekDay(@Nullable com.callador.momentum.engagement_management.timeslot.display_model.WeekDayDisplayModel weekDay) {
        mWeekDay = weekDay;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.weekDay);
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
            // The flag is cleared before mWeekDay is read, so a setWeekDay call during this pass
            // schedules another bind.
            mDirtyFlags = 0;
        }
        com.callador.momentum.engagement_management.timeslot.display_model.WeekDayDisplayModel weekDay = mWeekDay;
        com.callador.momentum.generic.binding.TimeFrameBinding.setWeekDayShortNameText(mboundView1, weekDay != null ? weekDay.getShortName() : null);
        // Example: a model whose getSelected() is true marks the view selected, while false or a
        // null model unselects it. This resets the state when the binding is reused for another
        // day.
        mboundView1.setSelected(weekDay != null && weekDay.getSelected());
    }
}
