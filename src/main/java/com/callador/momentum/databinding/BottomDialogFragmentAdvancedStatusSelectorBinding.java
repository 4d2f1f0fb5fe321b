/*
 * Declares the advanced status selector dialog's binding: the send button, two frame layouts
 * holding the next status and transport lists, and two bindable view model variables. The setters
 * are abstract so the generated subclass can mark itself dirty and rebind on each assignment,
 * while the getters read the protected fields back. inflate builds the layout through the default
 * binding component.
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
 * Binding of bottom_dialog_fragment_advanced_status_selector: the next statuses and transports to choose from, and the send button.
 */
public abstract class BottomDialogFragmentAdvancedStatusSelectorBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSend;

    @NonNull
    public final android.widget.FrameLayout containerNextStatus;

    @NonNull
    public final android.widget.FrameLayout containerTransports;

    /**
     * Being Bindable gives this variable its own id in BR, which setVariable and
     * notifyPropertyChanged use to reach it.
     */
    @Bindable
    protected com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.AdvancedStatusSelectorViewModel mSelectionViewModel;

    /**
     * Read for its loading state; it may be null, and the generated subclass then treats the
     * screen as not loading.
     */
    @Bindable
    protected com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel mChangeStatusViewModel;

    protected BottomDialogFragmentAdvancedStatusSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnSend, android.widget.FrameLayout containerNextStatus, android.widget.FrameLayout containerTransports) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.containerNextStatus = containerNextStatus;
        this.containerTransports = containerTransports;
    }

    /**
     * Implementations store the model, mark the binding dirty and request a rebind; null is
     * accepted.
     */
    public abstract void setSelectionViewModel(@Nullable com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.AdvancedStatusSelectorViewModel selectionViewModel);

    @Nullable
    public com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.AdvancedStatusSelectorViewModel getSelectionViewModel() {
        return mSelectionViewModel;
    }

    public abstract void setChangeStatusViewModel(@Nullable com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel changeStatusViewModel);

    @Nullable
    public com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel getChangeStatusViewModel() {
        return mChangeStatusViewModel;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root at once; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static BottomDialogFragmentAdvancedStatusSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_dialog_fragment_advanced_status_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
