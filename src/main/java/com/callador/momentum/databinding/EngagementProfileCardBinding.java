/*
 * Abstract binding for one engagement profile card. It holds two bindable variables, the list view
 * model and the profile item, plus the enable switch. The subclass implements both setters and
 * combines the two values in its binding pass: the item supplies the name and the switch state,
 * and the view model receives the switch clicks. inflate creates a card from the layout with the
 * default binding component.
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
 * Binding of engagement_profile_card: an engagement profile with its on/off switch.
 */
public abstract class EngagementProfileCardBinding extends ViewDataBinding {

    /**
     * The subclass's click listener reads this switch's checked state after the user toggles it.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchEnabled;

    @Bindable
    protected com.callador.momentum.engagement_management.list.view_model.EngagementProfilesViewModel mEngagementProfileViewModel;

    /**
     * A null item clears the name and unchecks the switch in the subclass's binding pass.
     */
    @Bindable
    protected ch.callador.core.engagement_management.list.model.EngagementProfile mItem;

    protected EngagementProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat switchEnabled) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchEnabled = switchEnabled;
    }

    public abstract void setEngagementProfileViewModel(@Nullable com.callador.momentum.engagement_management.list.view_model.EngagementProfilesViewModel engagementProfileViewModel);

    @Nullable
    public com.callador.momentum.engagement_management.list.view_model.EngagementProfilesViewModel getEngagementProfileViewModel() {
        return mEngagementProfileViewModel;
    }

    public abstract void setItem(@Nullable ch.callador.core.engagement_management.list.model.EngagementProfile item);

    @Nullable
    public ch.callador.core.engagement_management.list.model.EngagementProfile getItem() {
        return mItem;
    }

    @NonNull
    public static EngagementProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.engagement_profile_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
