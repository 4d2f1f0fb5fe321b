/*
 * Copies the core device settings into the request body field by field. Properties named with an
 * is prefix, such as isDndEnabled, lose the prefix in the body (dndEnabled); the tones, dndVolume
 * and sendingTime pass through unchanged. A new settings field must be added both here and to
 * DeviceSettingsBodyDto, or it is never sent.
 */
package ch.callador.api.device.settings.converter

import ch.callador.api.device.settings.model.DeviceSettingsBodyDto
import ch.callador.core.generic.device.settings.model.DeviceSettings

internal fun DeviceSettings.toDeviceSettingsBodyDto() = DeviceSettingsBodyDto(
    sendingTime = sendingTime,
    notificationsPermissionGranted = isNotificationsPermissionGranted,
    dndEnabled = isDndEnabled,
    interventionCreationTone = interventionCreationTone,
    interventionUpdateTone = interventionUpdateTone,
    interventionCancelTone = interventionCancelTone,
    newNewsTone = newNewsTone,
    newDocumentTone = newDocumentTone,
    canBypassMute = canBypassMute,
    dndVolume = dndVolume,
    locationServiceEnabled = isLocationServiceEnabled,
    foregroundLocationPermissionGranted = isForegroundLocationPermissionGranted,
    backgroundLocationPermissionGranted = isBackgroundLocationPermissionGranted,
    batteryUsageUnrestricted = isBatteryUsageUnrestricted,
    dataBackgroundUsageEnabled = isDataBackgroundUsageEnabled,
    autoRevokeEnabled = isAutoRevokeEnabled
)
