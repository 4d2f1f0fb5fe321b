/*
 * Gathers the current notification, tone, Do Not Disturb, location, battery, background data and
 * auto-revoke statuses into one DeviceSettings snapshot and hands it to the repository. Building
 * the snapshot is plain synchronous reads; only the repository send suspends, and runBlocking
 * bridges it into the blocking send contract. The caller supplies sendingTime as a ready string,
 * so this class neither reads a clock nor formats a time. Any exception from a status reader or
 * from the repository propagates to the caller, and when a reader throws, nothing is sent.
 */
package ch.callador.core.generic.device.settings.use_case

import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageStatusUseCase
import ch.callador.core.generic.device.battery.use_case.UnrestrictedBatteryUsageStatusUseCase
import ch.callador.core.generic.device.dnd.use_case.DeviceDndStatusUseCase
import ch.callador.core.generic.device.location_service.use_case.DeviceLocationServiceStatusUseCase
import ch.callador.core.generic.device.settings.model.DeviceSettings
import ch.callador.core.generic.device.settings.repository.DeviceSettingsRepository
import ch.callador.core.generic.device.unused_app.use_case.UnusedAppSettingStatusUseCase
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.generic.permissions.notifications.NotificationsPermissions
import ch.callador.core.settings.notifications.tones.enums.NotificationToneType
import ch.callador.core.settings.notifications.tones.use_case.SettingsNotificationsTonesUseCase
import kotlinx.coroutines.runBlocking

class DeviceSettingsSendUseCaseImpl(
    private val deviceSettingsRepository: DeviceSettingsRepository,
    private val notificationsPermissions: NotificationsPermissions,
    private val deviceDndStatusUseCase: DeviceDndStatusUseCase,
    private val settingsNotificationsTonesUseCase: SettingsNotificationsTonesUseCase,
    private val deviceLocationServiceStatusUseCase: DeviceLocationServiceStatusUseCase,
    private val locationPermissions: LocationPermissions,
    private val unrestrictedBatteryUsageStatusUseCase: UnrestrictedBatteryUsageStatusUseCase,
    private val dataBackgroundUsageStatusUseCase: DataBackgroundUsageStatusUseCase,
    private val unusedAppSettingStatusUseCase: UnusedAppSettingStatusUseCase
) : DeviceSettingsSendUseCase {

    /**
     * Every status is read at the time of the call, not at construction.
     */
    override fun send(deviceId: String, sendingTime: String) {
        // Every read finishes before sending starts, so the snapshot is complete even if the send
        // is slow; the five tone fields query the same tones use case, each with a different
        // NotificationToneType.
        val deviceSettings = DeviceSettings(
            sendingTime = sendingTime,
            isNotificationsPermissionGranted = notificationsPermissions.isPermissionGranted(),
            isDndEnabled = deviceDndStatusUseCase.isEnabled(),
            interventionCreationTone = settingsNotificationsTonesUseCase.getTone(NotificationToneType.INTERVENTION_CREATE),
            interventionUpdateTone = settingsNotificationsTonesUseCase.getTone(NotificationToneType.INTERVENTION_UPDATE),
            interventionCancelTone = settingsNotificationsTonesUseCase.getTone(NotificationToneType.INTERVENTION_CANCEL),
            newNewsTone = settingsNotificationsTonesUseCase.getTone(NotificationToneType.NEW_NEWS),
            newDocumentTone = settingsNotificationsTonesUseCase.getTone(NotificationToneType.NEW_DOCUMENT),
            canBypassMute = settingsNotificationsTonesUseCase.canBypassMute(),
            dndVolume = settingsNotificationsTonesUseCase.getDndVolume(),
            isLocationServiceEnabled = deviceLocationServiceStatusUseCase.isEnabled(),
            isForegroundLocationPermissionGranted = locationPermissions.isForegroundLocationPermissionGranted(),
            isBackgroundLocationPermissionGranted = locationPermissions.isBackgroundLocationPermissionGranted(),
            isBatteryUsageUnrestricted = unrestrictedBatteryUsageStatusUseCase.isUnrestricted(),
            isDataBackgroundUsageEnabled = dataBackgroundUsageStatusUseCase.isEnabled(),
            isAutoRevokeEnabled = unusedAppSettingStatusUseCase.isAutoRevokeEnabled()
        )

        // runBlocking holds the calling thread until the suspending send returns and rethrows its
        // failure; on the main thread it would freeze the UI for the whole send.
        runBlocking {
            deviceSettingsRepository.send(deviceId, deviceSettings)
        }
    }
}
