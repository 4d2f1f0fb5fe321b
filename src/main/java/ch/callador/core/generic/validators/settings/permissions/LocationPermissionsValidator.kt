/*
 * Decides whether the granted location permissions are enough. Background permission always passes
 * and having no location permission always fails. Foreground-only permission passes unless
 * continuous geolocation is in use. Each read of validation asks the permission and use case
 * objects again.
 */
package ch.callador.core.generic.validators.settings.permissions

import ch.callador.core.configuration.use_case.geolocation.ConfigurationContinuousGeolocationEnabledUseCase
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.generic.validators.model.Validation
import ch.callador.core.generic.validators.model.Validator
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationStatusUseCase

class LocationPermissionsValidator(
    private val locationPermissions: LocationPermissions,
    private val configurationContinuousGeolocationEnabledUseCase: ConfigurationContinuousGeolocationEnabledUseCase,
    private val userContinuousGeolocationStatusUseCase: UserContinuousGeolocationStatusUseCase
) : Validator {

    override val validation: Validation
        get() = if (locationPermissions.isBackgroundLocationPermissionGranted())
            Validation(true)
        else if (locationPermissions.isForegroundLocationPermissionGranted())
            Validation(isForegroundPermissionEnough())
        else
            Validation(false)

    /**
     * Foreground permission falls short only when continuous geolocation is enabled in
     * configuration, enabled by the user and active. If any one of the three is off, it is enough.
     */
    private fun isForegroundPermissionEnough() : Boolean {
        return !configurationContinuousGeolocationEnabledUseCase.isEnabled() ||
            !userContinuousGeolocationStatusUseCase.isEnabled() ||
            !userContinuousGeolocationStatusUseCase.isActive()
    }
}
