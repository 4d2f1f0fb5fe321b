/*
 * Keeps the notification settings screen in step with its view model: LiveData for notification
 * permission, DND override, mute bypass and five tone names are read, observed and pushed into
 * switches, texts, visibility and five included tone rows. Each source change sets one bit in
 * mDirtyFlags through onFieldChange or setViewModel and asks for a rebind. executeBindings then
 * takes and clears those bits under the object lock and updates only the views whose masks match.
 * invalidateAll sets a bit that every view mask contains, so the constructor's call to it forces a
 * first full pass, which also sets the row labels and the tone container visibility. Lifecycle
 * owner, invalidation and pending checks are passed on to the five rows, and every pass ends by
 * running their bindings.
 */
package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callador.momentum.BR;
import com.callador.momentum.R;

public class FragmentSettingsNotificationsBindingImpl extends FragmentSettingsNotificationsBinding {

    /**
     * Describes the 18-slot bindings array that mapBindings fills: the view in slot 8 hosts five
     * copies of the tone row layout, which become their own bindings in slots 9 to 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The three arrays line up by position, so the fourth entry puts a tone row binding in
        // slot 12; all five use the same layout resource.
        sIncludes.setIncludes(8, new String[]{"layout_settings_notifications_tone", "layout_settings_notifications_tone", "layout_settings_notifications_tone", "layout_settings_notifications_tone", "layout_settings_notifications_tone"},
                new int[]{9, 10, 11, 12, 13},
                new int[]{R.layout.layout_settings_notifications_tone,
                        R.layout.layout_settings_notifications_tone, R.layout.layout_settings_notifications_tone,
                        R.layout.layout_settings_notifications_tone, R.layout.layout_settings_notifications_tone});
        // Views that no expression drives but that are looked up by id; each gets a slot from 14
        // to 17 so the constructor can hand it to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnNotificationsPermission, 14);
        sViewsWithIds.put(R.id.btnTestPush, 15);
        sViewsWithIds.put(R.id.btnDndSettings, 16);
        sViewsWithIds.put(R.id.seekBarVolume, 17);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Checked state follows the unboxed permission value.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    /**
     * Checked state follows the DND override value, the same value that shows the mute button.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView4;
    /**
     * Visible only when both DND override and mute bypass are true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Container of the five tone rows; its visibility comes from a boolean resource and is set
     * only on a full invalidate.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Pending-update bits, touched only inside synchronized (this). Bits 0x1 to 0x1000 follow
     * local field ids 0 to 12 (bit = 1 << id), 0x2000 marks a new view model and 0x4000 a full
     * invalidate. The initial -1 marks everything pending until the constructor's invalidateAll
     * replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds all 18 tagged or id-mapped views under root in one pass and hands the array to the
     * private constructor, which takes each view by slot.
     */
    public FragmentSettingsNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of observed local fields, ids 0 to 12, that onFieldChange dispatches on;
        // the views and the five row bindings are passed straight from their slots.
        super(bindingComponent, root, 13
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) bindings[13]
                , (com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) bindings[11]
                , (com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) bindings[9]
                , (com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) bindings[10]
                , (com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) bindings[12]
                , (android.widget.SeekBar) bindings[17]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Tags served only to locate the views during mapBindings; each is reset to null once the
        // view is held.
        this.btnMuteSettings.setTag(null);
        // Registers each tone row as a child of this binding, so a change in a row reaches
        // onFieldChange under that row's local field id.
        setContainedBinding(this.layoutDocument);
        setContainedBinding(this.layoutInterventionCanceled);
        setContainedBinding(this.layoutInterventionCreate);
        setContainedBinding(this.layoutInterventionUpdate);
        setContainedBinding(this.layoutNews);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.SwitchCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.switchMuteStatus.setTag(null);
        this.txtDndDescription.setTag(null);
        this.txtNotificationsPermissionDescription.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Without this first invalidate no view would be filled until some source changed.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x4000, dropping other pending bits; nothing is lost because every
     * view mask in executeBindings contains 0x4000. The rows are invalidated too, then one rebind
     * is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        layoutInterventionCreate.invalidateAll();
        layoutInterventionUpdate.invalidateAll();
        layoutInterventionCanceled.invalidateAll();
        layoutNews.invalidateAll();
        layoutDocument.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or any of the five rows reports pending work; only
     * the own check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutInterventionCreate.hasPendingBindings()) {
            return true;
        }
        if (layoutInterventionUpdate.hasPendingBindings()) {
            return true;
        }
        if (layoutInterventionCanceled.hasPendingBindings()) {
            return true;
        }
        if (layoutNews.hasPendingBindings()) {
            return true;
        }
        if (layoutDocument.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. A non-null object of another
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.callador.momentum.settings.sub_menu.notifications.main.view_model.SettingsNotificationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The new model marks 0x2000, which is in every model-reading mask (0x6001, 0x6004, 0x600c and
     * the tone masks), so the next pass re-reads and re-registers all its LiveData. With a null
     * model that pass unregisters them and shows false or null values.
     */
    @Override
    public void setViewModel(@Nullable com.callador.momentum.settings.sub_menu.notifications.main.view_model.SettingsNotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Gives the five rows the same owner, so their LiveData is observed under the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutInterventionCreate.setLifecycleOwner(lifecycleOwner);
        layoutInterventionUpdate.setLifecycleOwner(lifecycleOwner);
        layoutInterventionCanceled.setLifecycleOwner(lifecycleOwner);
        layoutNews.setLifecycleOwner(lifecycleOwner);
        layoutDocument.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0, 2, 3 and 6 to 10 match the updateLiveDataRegistration calls in executeBindings; ids
     * 1, 4, 5, 11 and 12 are the tone rows. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsNotificationsPermissionGranted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeLayoutDocument((com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) object, fieldId);
            case 2:
                return onChangeViewModelCanBypassMuteLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsDndOverrideEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeLayoutNews((com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) object, fieldId);
            case 5:
                return onChangeLayoutInterventionCanceled((com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) object, fieldId);
            case 6:
                return onChangeViewModelNotificationToneNewNews((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelNotificationToneInterventionCancel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelNotificationToneInterventionUpdate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelNotificationToneNewDocument((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelNotificationToneInterventionCreation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeLayoutInterventionCreate((com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) object, fieldId);
            case 12:
                return onChangeLayoutInterventionUpdate((com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler sets its bit only for BR._all, the id for a whole-object change such as a new
     * LiveData value, and returns true so the base class schedules a rebind; any other field id
     * returns false and changes nothing.
     */
    private boolean onChangeViewModelIsNotificationsPermissionGranted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNotificationsPermissionGranted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in no view mask, so a row change reads nothing here and only leads to the row
     * bindings run at the end of the pass.
     */
    private boolean onChangeLayoutDocument(com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding LayoutDocument, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes the mute switch and, through mask 0x600c, the mute status visibility.
     */
    private boolean onChangeViewModelCanBypassMuteLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanBypassMuteLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reaches the DND switch, the DND description, the mute button and the mute status
     * visibility.
     */
    private boolean onChangeViewModelIsDndOverrideEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDndOverrideEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutNews(com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding LayoutNews, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutInterventionCanceled(com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding LayoutInterventionCanceled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 re-reads the news tone name into the news row.
     */
    private boolean onChangeViewModelNotificationToneNewNews(androidx.lifecycle.LiveData<java.lang.String> ViewModelNotificationToneNewNews, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotificationToneInterventionCancel(androidx.lifecycle.LiveData<java.lang.String> ViewModelNotificationToneInterventionCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotificationToneInterventionUpdate(androidx.lifecycle.LiveData<java.lang.String> ViewModelNotificationToneInterventionUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotificationToneNewDocument(androidx.lifecycle.LiveData<java.lang.String> ViewModelNotificationToneNewDocument, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 re-reads the intervention creation tone name into its row.
     */
    private boolean onChangeViewModelNotificationToneInterventionCreation(androidx.lifecycle.LiveData<java.lang.String> ViewModelNotificationToneInterventionCreation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutInterventionCreate(com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding LayoutInterventionCreate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutInterventionUpdate(com.callador.momentum.databinding.LayoutSettingsNotificationsToneBinding LayoutInterventionUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing under the lock means changes arriving while views are updated set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default false or null when the model, its LiveData or the held
        // value is null, and the views then show that default.
        boolean isNotificationsPermissionGrantedViewDataBindingSafeUnboxViewModelIsNotificationsPermissionGrantedGetValue = false;
        java.lang.String txtNotificationsPermissionDescriptionAndroidStringSettingsNotificationsPermissionDescriptionEnabledTxtNotificationsPermissionDescriptionAndroidStringSettingsNotificationsPermissionDescriptionDisabled = null;
        // Read once into a local so every block in this pass uses one model instance.
        com.callador.momentum.settings.sub_menu.notifications.main.view_model.SettingsNotificationsViewModel viewModel = mViewModel;
        java.lang.String txtDndDescriptionAndroidStringSettingsNotificationsDndDescriptionEnabledTxtDndDescriptionAndroidStringSettingsNotificationsDndDescriptionNotEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanBypassMuteLiveData = null;
        boolean canBypassMute = false;
        boolean isDndOverrideEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsNotificationsPermissionGranted = null;
        java.lang.Boolean viewModelIsNotificationsPermissionGrantedGetValue = null;
        java.lang.Boolean viewModelCanBypassMuteLiveDataGetValue = null;
        java.lang.String viewModelNotificationToneNewNewsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNotificationToneNewNews = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNotificationToneInterventionCancel = null;
        java.lang.String viewModelNotificationToneInterventionCancelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNotificationToneInterventionUpdate = null;
        java.lang.String viewModelNotificationToneInterventionUpdateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNotificationToneNewDocument = null;
        java.lang.String viewModelNotificationToneNewDocumentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNotificationToneInterventionCreation = null;
        java.lang.String viewModelNotificationToneInterventionCreationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDndOverrideEnabled = null;
        java.lang.Boolean viewModelIsDndOverrideEnabledGetValue = null;

        // 0x67cd is the union of all reading masks: bits 0x1, 0x4, 0x8, 0x40 to 0x400, 0x2000 and
        // 0x4000. A change only in a tone row (0x2, 0x10, 0x20, 0x800, 0x1000) reads nothing from
        // the model.
        if ((dirtyFlags & 0x67cdL) != 0) {


            // Runs for a new permission value, a new model or a full invalidate.
            if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNotificationsPermissionGranted
                    viewModelIsNotificationsPermissionGranted = viewModel.isNotificationsPermissionGranted();
                }
                // Registering under id 0 moves the observer to the current LiveData, or drops it
                // when null, so later values arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelIsNotificationsPermissionGranted);


                if (viewModelIsNotificationsPermissionGranted != null) {
                    // read viewModel.isNotificationsPermissionGranted.getValue()
                    viewModelIsNotificationsPermissionGrantedGetValue = viewModelIsNotificationsPermissionGranted.getValue();
                }
                // A null value counts as not granted, giving the disabled description below.
                isNotificationsPermissionGrantedViewDataBindingSafeUnboxViewModelIsNotificationsPermissionGrantedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotificationsPermissionGrantedGetValue);
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (isNotificationsPermissionGrantedViewDataBindingSafeUnboxViewModelIsNotificationsPermissionGrantedGetValue) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                // read isNotificationsPermissionGranted ? @string/settings_notifications_permission_description_enabled : @string/settings_notifications_permission_description_disabled
                txtNotificationsPermissionDescriptionAndroidStringSettingsNotificationsPermissionDescriptionEnabledTxtNotificationsPermissionDescriptionAndroidStringSettingsNotificationsPermissionDescriptionDisabled = ((isNotificationsPermissionGrantedViewDataBindingSafeUnboxViewModelIsNotificationsPermissionGrantedGetValue) ? (this.txtNotificationsPermissionDescription.getResources().getString(R.string.settings_notifications_permission_description_enabled)) : (this.txtNotificationsPermissionDescription.getResources().getString(R.string.settings_notifications_permission_description_disabled)));
            }

            // The bypass value feeds both the mute switch and the mute status visibility.
            if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canBypassMuteLiveData
                    viewModelCanBypassMuteLiveData = viewModel.canBypassMuteLiveData();
                }
                updateLiveDataRegistration(2, viewModelCanBypassMuteLiveData);


                if (viewModelCanBypassMuteLiveData != null) {
                    // read viewModel.canBypassMuteLiveData.getValue()
                    viewModelCanBypassMuteLiveDataGetValue = viewModelCanBypassMuteLiveData.getValue();
                }
                canBypassMute = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanBypassMuteLiveDataGetValue);
            }
            // 0x600c contains both 0x4 and 0x8 because mute status visibility depends on both
            // values, so a change in either recomputes it.
            if ((dirtyFlags & 0x600cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDndOverrideEnabled
                    viewModelIsDndOverrideEnabled = viewModel.isDndOverrideEnabled();
                }
                updateLiveDataRegistration(3, viewModelIsDndOverrideEnabled);


                if (viewModelIsDndOverrideEnabled != null) {
                    // read viewModel.isDndOverrideEnabled.getValue()
                    viewModelIsDndOverrideEnabledGetValue = viewModelIsDndOverrideEnabled.getValue();
                }
                // A null DND value counts as off, which hides the mute button and the mute status
                // row.
                isDndOverrideEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDndOverrideEnabledGetValue);
                // 0x10000 records a true DND override. The 0x10000 block further down relies on it
                // to make sure canBypassMute holds the current value.
                if ((dirtyFlags & 0x600cL) != 0) {
                    if (isDndOverrideEnabled) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x6008 leaves out 0x4, so a bypass-only change does not rebuild the DND
                // description or touch the DND switch and mute button.
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (isDndOverrideEnabled) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                if ((dirtyFlags & 0x6008L) != 0) {
                    // read isDndOverrideEnabled ? @string/settings_notifications_dnd_description_enabled : @string/settings_notifications_dnd_description_not_enabled
                    txtDndDescriptionAndroidStringSettingsNotificationsDndDescriptionEnabledTxtDndDescriptionAndroidStringSettingsNotificationsDndDescriptionNotEnabled = ((isDndOverrideEnabled) ? (this.txtDndDescription.getResources().getString(R.string.settings_notifications_dnd_description_enabled)) : (this.txtDndDescription.getResources().getString(R.string.settings_notifications_dnd_description_not_enabled)));
                }
            }
            // Tone names go to the rows unchanged, null included; each of the five tone blocks
            // reads the LiveData, registers it under its field id, then takes its value.
            if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notificationToneNewNews
                    viewModelNotificationToneNewNews = viewModel.getNotificationToneNewNews();
                }
                updateLiveDataRegistration(6, viewModelNotificationToneNewNews);


                if (viewModelNotificationToneNewNews != null) {
                    // read viewModel.notificationToneNewNews.getValue()
                    viewModelNotificationToneNewNewsGetValue = viewModelNotificationToneNewNews.getValue();
                }
            }
            // Field id 7 and bit 0x80 serve the canceled-intervention tone.
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notificationToneInterventionCancel
                    viewModelNotificationToneInterventionCancel = viewModel.getNotificationToneInterventionCancel();
                }
                updateLiveDataRegistration(7, viewModelNotificationToneInterventionCancel);


                if (viewModelNotificationToneInterventionCancel != null) {
                    // read viewModel.notificationToneInterventionCancel.getValue()
                    viewModelNotificationToneInterventionCancelGetValue = viewModelNotificationToneInterventionCancel.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notificationToneInterventionUpdate
                    viewModelNotificationToneInterventionUpdate = viewModel.getNotificationToneInterventionUpdate();
                }
                updateLiveDataRegistration(8, viewModelNotificationToneInterventionUpdate);


                if (viewModelNotificationToneInterventionUpdate != null) {
                    // read viewModel.notificationToneInterventionUpdate.getValue()
                    viewModelNotificationToneInterventionUpdateGetValue = viewModelNotificationToneInterventionUpdate.getValue();
                }
            }
            // Field id 9 and bit 0x200 serve the new document tone.
            if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notificationToneNewDocument
                    viewModelNotificationToneNewDocument = viewModel.getNotificationToneNewDocument();
                }
                updateLiveDataRegistration(9, viewModelNotificationToneNewDocument);


                if (viewModelNotificationToneNewDocument != null) {
                    // read viewModel.notificationToneNewDocument.getValue()
                    viewModelNotificationToneNewDocumentGetValue = viewModelNotificationToneNewDocument.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notificationToneInterventionCreation
                    viewModelNotificationToneInterventionCreation = viewModel.getNotificationToneInterventionCreation();
                }
                updateLiveDataRegistration(10, viewModelNotificationToneInterventionCreation);


                if (viewModelNotificationToneInterventionCreation != null) {
                    // read viewModel.notificationToneInterventionCreation.getValue()
                    viewModelNotificationToneInterventionCreationGetValue = viewModelNotificationToneInterventionCreation.getValue();
                }
            }
        }
        // If only the DND flag changed (0x8 without 0x4), the 0x6004 block above did not run and
        // canBypassMute is still false. Reading it here keeps the mute-status visibility
        // below correct.
        if ((dirtyFlags & 0x10000L) != 0) {

            // Registers under id 2 again, the same id as in the 0x6004 block, so the bypass
            // LiveData keeps a single observer.
            if (viewModel != null) {
                // read viewModel.canBypassMuteLiveData
                viewModelCanBypassMuteLiveData = viewModel.canBypassMuteLiveData();
            }
            updateLiveDataRegistration(2, viewModelCanBypassMuteLiveData);


            if (viewModelCanBypassMuteLiveData != null) {
                // read viewModel.canBypassMuteLiveData.getValue()
                viewModelCanBypassMuteLiveDataGetValue = viewModelCanBypassMuteLiveData.getValue();
            }
            canBypassMute = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanBypassMuteLiveDataGetValue);
        }

        // Example: DND true and bypass true shows the row; DND true and bypass false hides it; DND
        // false hides it whatever bypass is.
        boolean muteStatusVisibility = false;
        if ((dirtyFlags & 0x600cL) != 0) {
            muteStatusVisibility = isDndOverrideEnabled ? canBypassMute : false;
        }
        // One DND value drives three views: mute button visibility, the DND switch and its
        // description text.
        if ((dirtyFlags & 0x6008L) != 0) {

            com.callador.momentum.generic.binding.VisibilityBinding.setVisibility(this.btnMuteSettings, isDndOverrideEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, isDndOverrideEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDndDescription, txtDndDescriptionAndroidStringSettingsNotificationsDndDescriptionEnabledTxtDndDescriptionAndroidStringSettingsNotificationsDndDescriptionNotEnabled);
        }
        // Only a full invalidate writes the row labels and the tone container visibility; both
        // come from resources, so a new model or LiveData value does not redo them.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.layoutDocument.setType(getRoot().getResources().getString(R.string.notification_settings_type_document));
            this.layoutInterventionCanceled.setType(getRoot().getResources().getString(R.string.notification_settings_type_intervention_canceled));
            this.layoutInterventionCreate.setType(getRoot().getResources().getString(R.string.notification_settings_type_intervention_create));
            this.layoutInterventionUpdate.setType(getRoot().getResources().getString(R.string.notification_settings_type_intervention_update));
            this.layoutNews.setType(getRoot().getResources().getString(R.string.notification_settings_type_news));
            com.callador.momentum.generic.binding.VisibilityBinding.setVisibility(this.mboundView8,mboundView8.getResources().getBoolean(R.bool.user_can_override_notifications_tones));
        }
        // Each row's name follows its own tone LiveData; the five updates are independent of each
        // other.
        if ((dirtyFlags & 0x6200L) != 0) {

            this.layoutDocument.setName(viewModelNotificationToneNewDocumentGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.layoutInterventionCanceled.setName(viewModelNotificationToneInterventionCancelGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.layoutInterventionCreate.setName(viewModelNotificationToneInterventionCreationGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.layoutInterventionUpdate.setName(viewModelNotificationToneInterventionUpdateGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.layoutNews.setName(viewModelNotificationToneNewNewsGetValue);
        }
        // Switch and text both use the unboxed permission value, so a null value shows an
        // unchecked switch with the disabled text.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, isNotificationsPermissionGrantedViewDataBindingSafeUnboxViewModelIsNotificationsPermissionGrantedGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotificationsPermissionDescription, txtNotificationsPermissionDescriptionAndroidStringSettingsNotificationsPermissionDescriptionEnabledTxtNotificationsPermissionDescriptionAndroidStringSettingsNotificationsPermissionDescriptionDisabled);
        }
        // Same mask as the one that computed muteStatusVisibility, so the default false is never
        // applied without a real computation.
        if ((dirtyFlags & 0x600cL) != 0) {

            com.callador.momentum.generic.binding.VisibilityBinding.setVisibility(this.mboundView7, muteStatusVisibility);
        }
        // A DND-only change leaves this switch untouched even when the 0x10000 block re-read the
        // bypass value.
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMuteStatus, canBypassMute);
        }
        // The rows are bound last, so they work with the setType and setName values written above
        // in the same pass.
        executeBindingsOn(layoutInterventionCreate);
        executeBindingsOn(layoutInterventionUpdate);
        executeBindingsOn(layoutInterventionCanceled);
        executeBindingsOn(layoutNews);
        executeBindingsOn(layoutDocument);
    }
}
