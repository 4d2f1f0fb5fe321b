package ch.callador.api.device.settings.model

/**
 * The device and app settings that affect alerting and geolocation, taken at sendingTime.
 */
data class DeviceSettingsBodyDto(
    val sendingTime: String,
    val notificationsPermissionGranted: Boolean,
    val dndEnabled: Boolean,
    val interventionCreationTone: String,
    val interventionUpdateTone: String,
    val interventionCancelTone: String,
    val newNewsTone: String,
    val newDocumentTone: String,
    val canBypassMute: Boolean,
    val dndVolume: Int,
    val locationServiceEnabled: Boolean,
    val foregroundLocationPermissionGranted: Boolean,
    val backgroundLocationPermissionGranted: Boolean,
    val batteryUsageUnrestricted: Boolean,
    val dataBackgroundUsageEnabled: Boolean,
    val autoRevokeEnabled: Boolean
)
