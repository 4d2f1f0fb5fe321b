/*
 * Builds the login request body from the credentials and from the app, device and operating system
 * information providers.
 */
package ch.callador.api.user.authentication.model

import ch.callador.core.generic.information.ApplicationInformation
import ch.callador.core.generic.information.DeviceInformation
import ch.callador.core.generic.information.OperatingSystemInformation

/**
 * The login request: the credentials and the app, device and platform the user logs in from.
 */
data class AuthenticationBodyDto(
    val email: String,
    val password: String,
    val appId: String,
    val appVersion: String,
    val deviceUuid: String,
    val deviceModel: String,
    val deviceName: String,
    val platformName: String,
    val platformVersion: String
) {
    companion object {
        /**
         * Each provider value is read once, when the body is built. The body holds plain strings,
         * so later changes in the providers do not reach a body that already exists. The device
         * fields come from deviceInformation and the platform fields from
         * operatingSystemInformation.
         */
        fun createFrom(
            email: String,
            password: String,
            applicationInformation: ApplicationInformation,
            deviceInformation: DeviceInformation,
            operatingSystemInformation: OperatingSystemInformation
        ) = AuthenticationBodyDto(
            email = email,
            password = password,
            appId = applicationInformation.id(),
            appVersion = applicationInformation.version(),
            deviceUuid = deviceInformation.uuid(),
            deviceModel = deviceInformation.model(),
            deviceName = deviceInformation.name(),
            platformName = operatingSystemInformation.name(),
            platformVersion = operatingSystemInformation.version()
        )
    }
}
