package ch.callador.core.generic.device.settings.model

/**
 * Snapshot of the device and app settings that affect alerting and geolocation, taken at
 * sendingTime.
 */
data class DeviceSettings(
    val sendingTime: String,
    val isNotificationsPermissionGranted: Boolean,
    val isDndEnabled: Boolean,
    val interventionCreationTone: String,
    val interventionUpdateTone: String,
    val interventionCancelTone: String,
    val newNewsTone: String,
    val newDocumentTone: String,
    val canBypassMute: Boolean,
    val dndVolume: Int,
    val isLocationServiceEnabled: Boolean,
    val isForegroundLocationPermissionGranted: Boolean,
    val isBackgroundLocationPermissionGranted: Boolean,
    val isBatteryUsageUnrestricted: Boolean,
    val isDataBackgroundUsageEnabled: Boolean,
    val isAutoRevokeEnabled: Boolean
)
