/*
 * Holds the state of the notification settings screen and passes the user's changes on to the tone
 * use case. The permission and do-not-disturb values are read once and then again only when the
 * check methods are called, so the screen must call them to see changes made in system settings.
 * The tones, the bypass-mute flag and the do-not-disturb volume are read from and written to the
 * tones use case directly, with no copy held here. A test push runs on an IO coroutine and reports
 * its outcome as a toast on the main thread.
 */
package com.callador.momentum.settings.sub_menu.notifications.main.view_model

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.generic.permissions.notifications.NotificationsPermissions
import ch.callador.core.generic.permissions.notifications.NotificationsPermissionsRequest
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.settings.notifications.main.use_case.SettingsNotificationUseCase
import ch.callador.core.settings.notifications.tones.enums.NotificationToneType
import ch.callador.core.settings.notifications.tones.use_case.SettingsNotificationsTonesUseCase
import com.callador.momentum.R
import com.callador.momentum.settings.sub_menu.notifications.main.view_model.factory.SettingsNotificationsViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the notification settings: permission, do-not-disturb access, bypass mute, the volume
 * used in do-not-disturb and the tone chosen for each notification kind.
 */
class SettingsNotificationsViewModel(
    application: Application,
    private val settingsNotificationUseCase: SettingsNotificationUseCase,
    private val settingsNotificationsTonesUseCase: SettingsNotificationsTonesUseCase,
    private val notificationsPermissions: NotificationsPermissions,
    private val notificationsPermissionsRequest: NotificationsPermissionsRequest
) : AndroidViewModel(application) {

    /**
     * Read once when the view model is built. Afterwards it changes only through
     * checkNotificationPermissionsStatus.
     */
    private val _isNotificationsPermissionGranted = MutableLiveData(notificationsPermissions.isPermissionGranted())
    val isNotificationsPermissionGranted: LiveData<Boolean> = _isNotificationsPermissionGranted

    // True when the app may change the do-not-disturb policy, which it needs to be heard in DND
    private val _isDndOverrideEnabled = MutableLiveData(false)
    /**
     * Stays false until checkDndOverrideStatus is first called, even when access is already
     * granted.
     */
    val isDndOverrideEnabled: LiveData<Boolean> = _isDndOverrideEnabled

    /**
     * One LiveData per notification kind, taken from the tones use case, so a tone changed on the
     * picker screen shows up here.
     */
    val notificationToneInterventionCreation = settingsNotificationsTonesUseCase.getToneLiveData(NotificationToneType.INTERVENTION_CREATE)
    val notificationToneInterventionUpdate = settingsNotificationsTonesUseCase.getToneLiveData(NotificationToneType.INTERVENTION_UPDATE)
    val notificationToneInterventionCancel = settingsNotificationsTonesUseCase.getToneLiveData(NotificationToneType.INTERVENTION_CANCEL)
    val notificationToneNewNews = settingsNotificationsTonesUseCase.getToneLiveData(NotificationToneType.NEW_NEWS)
    val notificationToneNewDocument = settingsNotificationsTonesUseCase.getToneLiveData(NotificationToneType.NEW_DOCUMENT)

    /**
     * A getter with no stored value, so every read asks the use case again and gets the current
     * volume.
     */
    val dndVolume: Int
        get() = settingsNotificationsTonesUseCase.getDndVolume()

    fun setDndVolume(volume: Int) = settingsNotificationsTonesUseCase.setDndVolume(volume)

    /**
     * Returns the use case's own LiveData. setBypassMute writes through the same use case.
     */
    fun canBypassMuteLiveData(): LiveData<Boolean> = settingsNotificationsTonesUseCase.canBypassMuteLiveData()

    fun setBypassMute(bypassMute: Boolean) = settingsNotificationsTonesUseCase.setBypassMute(bypassMute)

    fun checkNotificationPermissionsStatus() {
        _isNotificationsPermissionGranted.value = notificationsPermissions.isPermissionGranted()
    }

    /**
     * Asks the system NotificationManager each time, because the user grants or withdraws this
     * access outside the app.
     */
    fun checkDndOverrideStatus(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        _isDndOverrideEnabled.value = notificationManager.isNotificationPolicyAccessGranted
    }

    /**
     * The permission is granted or withdrawn in the system screen of the app's notifications.
     */
    fun requestToGrantNotificationPermissions(activity: Activity) {
        // Only opens the system screen. The result comes back when
        // checkNotificationPermissionsStatus is called again.
        notificationsPermissionsRequest.openSettings(activity)
    }

    /**
     * Asks the server for a test push; the outcome is shown as a toast.
     */
    fun sendPushTestButtonPressed(context: Context) {
        // The application context is used so the toast, shown after the request ends, does not
        // hold the screen that asked for it.
        val appContext = context.applicationContext
        // The request runs on the IO dispatcher, off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // The try picks which message to show: the sent message when sendTestPush returns, or
            // the error message on any exception.
            val message = try {
                settingsNotificationUseCase.sendTestPush()
                R.string.settings_notifications_test_push_sent
            } catch (e: Exception) {
                R.string.settings_notifications_test_push_error
            }
            // Toast must be shown on the main thread, so a child coroutine on Main shows it.
            launch(Dispatchers.Main) { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
        }
    }

    companion object {
        /**
         * Scoped to the fragment, so the same instance comes back for as long as that fragment's
         * view model store lives. The factory supplies the dependencies.
         */
        fun create(viewModelStoreOwner: Fragment, serviceLocator: ServiceLocator): SettingsNotificationsViewModel {
            val application = viewModelStoreOwner.requireActivity().application
            return ViewModelProvider(
                viewModelStoreOwner,
                SettingsNotificationsViewModelFactory(application, serviceLocator)
            )[SettingsNotificationsViewModel::class.java]
        }
    }
}
