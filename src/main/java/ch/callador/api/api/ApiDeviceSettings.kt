/*
 * Retrofit call that replaces this device's settings on the server with a PUT; deviceId fills the
 * path segment and the body is serialized by the client's converter.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.device.settings.model.DeviceSettingsBodyDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiDeviceSettings {

    /**
     * Replaces the settings the server knows of this device.
     */
    @PUT("${Endpoints.API_VERSION}/${Endpoints.DEVICES}/{deviceId}/${Endpoints.SETTINGS}")
    suspend fun send(
        @Path("deviceId") deviceId: String,
        @Body deviceSettingsBodyDto: DeviceSettingsBodyDto
    ): Response<Void>
}
