/*
 * Delivers a device settings snapshot for a device id, suspending until done.
 */
package ch.callador.core.generic.device.settings.repository

import ch.callador.core.generic.device.settings.model.DeviceSettings

interface DeviceSettingsRepository {
    suspend fun send(deviceId: String, deviceSettings: DeviceSettings)
}
