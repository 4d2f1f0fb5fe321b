/*
 * Exposes every interactive view of the notification settings layout as a public final field.
 * These include five nested tone bindings for included layouts, a volume seek bar, a mute switch
 * and two description texts. A subclass supplies all of them through the protected constructor and
 * implements setViewModel for the bindable SettingsNotificationsViewModel. Callers get that
 * subclass from inflate and hand it a view model.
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
 * Binding of the fragment_settings_notifications layout.
 */
public abstract class FragmentSettingsNotificationsBinding extends ViewDataBinding {

    /**
     * The four LinearLayout rows are exposed as plain views; this class attaches no listeners to
     * them.
     */
    @NonNull
    public final android.widget.LinearLayout btnDndSettings;
    @NonNull
    public final android.widget.LinearLayout btnMuteSettings;
    @NonNull
    public final android.widget.LinearLayout btnNotificationsPermission;
    @NonNull
    public final android.widget.LinearLayout btnTestPush;
    /**
     * Each of these five fields is a full LayoutSettingsNotificationsToneBinding, so its views and
     * variables are reached through that binding rather than through this one.
     */
    @NonNull
    public final LayoutSettingsNotificationsToneBinding layoutDocument;
    @NonNull
    public final LayoutSettingsNotificationsToneBinding layoutInterventionCanceled;
    @NonNull
    public final LayoutSettingsNotificationsToneBinding layoutInterventionCreate;
    @NonNull
    public final LayoutSettingsNotificationsToneBinding layoutInterventionUpdate;
    @NonNull
    public final LayoutSettingsNotificationsToneBinding layoutNews;
    /**
     * Exposed as views only; this class neither reads nor sets the seek bar's progress or the
     * switch's checked state.
     */
    @NonNull
    public final android.widget.SeekBar seekBarVolume;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchMuteStatus;
    /**
     * Nothing in this class writes the text of either description.
     */
    @NonNull
    public final android.widget.TextView txtDndDescription;
    @NonNull
    public final android.widget.TextView txtNotificationsPermissionDescription;

    /**
     * Null until setViewModel runs; getViewModel returns it unchanged.
     */
    @Bindable
    protected com.callador.momentum.settings.sub_menu.notifications.main.view_model.SettingsNotificationsViewModel mViewModel;

    /**
     * Thirteen view arguments must arrive in exactly this order. Swapping two of the same type,
     * such as two tone bindings, still compiles but wires the wrong view to the field.
     */
    protected FragmentSettingsNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout btnDndSettings
            , android.widget.LinearLayout btnMuteSettings
            , android.widget.LinearLayout btnNotificationsPermission
            , android.widget.LinearLayout btnTestPush
            , LayoutSettingsNotificationsToneBinding layoutDocument
            , LayoutSettingsNotificationsToneBinding layoutInterventionCanceled
            , LayoutSettingsNotificationsToneBinding layoutInterventionCreate
            , LayoutSettingsNotificationsToneBinding layoutInterventionUpdate
            , LayoutSettingsNotificationsToneBinding layoutNews
            , android.widget.SeekBar seekBarVolume
            , androidx.appcompat.widget.SwitchCompat switchMuteStatus
            , android.widget.TextView txtDndDescription
            , android.widget.TextView txtNotificationsPermissionDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDndSettings = btnDndSettings;
        this.btnMuteSettings = btnMuteSettings;
        this.btnNotificationsPermission = btnNotificationsPermission;
        this.btnTestPush = btnTestPush;
        this.layoutDocument = layoutDocument;
        this.layoutInterventionCanceled = layoutInterventionCanceled;
        this.layoutInterventionCreate = layoutInterventionCreate;
        this.layoutInterventionUpdate = layoutInterventionUpdate;
        this.layoutNews = layoutNews;
        this.seekBarVolume = seekBarVolume;
        this.switchMuteStatus = switchMuteStatus;
        this.txtDndDescription = txtDndDescription;
        this.txtNotificationsPermissionDescription = txtNotificationsPermissionDescription;
    }

    public abstract void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.notifications.main.view_model.SettingsNotificationsViewModel viewModel);

    @Nullable
    public com.callador.momentum.settings.sub_menu.notifications.main.view_model.SettingsNotificationsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the implementation DataBindingUtil associates with
        // fragment_settings_notifications.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_notifications, root, attachToRoot);
    }
}
