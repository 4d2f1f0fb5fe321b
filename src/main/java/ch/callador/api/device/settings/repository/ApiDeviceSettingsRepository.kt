/*
 * Uploads the device settings to the server: converts them to the body, PUTs them under the device
 * id, and passes the response to throwExceptionIfNeeded.
 */
package ch.callador.api.device.settings.repository

import ch.callador.api.api.ApiDeviceSettings
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.device.settings.converter.toDeviceSettingsBodyDto
import ch.callador.core.generic.device.settings.model.DeviceSettings
import ch.callador.core.generic.device.settings.repository.DeviceSettingsRepository

class ApiDeviceSettingsRepository(
    private val apiClient: ApiClient
) : DeviceSettingsRepository {

    override suspend fun send(deviceId: String, deviceSettings: DeviceSettings) {
        // A new service is created from apiClient.retrofit each time send runs.
        val deviceSettingsApi = apiClient.retrofit.create(ApiDeviceSettings::class.java)
        deviceSettingsApi.send(deviceId, deviceSettings.toDeviceSettingsBodyDto()).throwExceptionIfNeeded()
    }
}
