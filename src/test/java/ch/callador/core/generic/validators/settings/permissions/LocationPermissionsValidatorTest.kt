/*
 * Tests when location permissions are enough. Continuous geolocation counts as in use when the
 * configuration enables it and the user both enables and activates it. While it is in use,
 * background permission is needed. When any of those conditions is off, foreground permission is
 * enough. With no permission at all, validation fails even without continuous geolocation.
 */
package ch.callador.core.generic.validators.settings.permissions

import ch.callador.core.configuration.use_case.geolocation.ConfigurationContinuousGeolocationEnabledUseCase
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationStatusUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LocationPermissionsValidatorTest {

    private class FakeLocationPermissions(
        private val foreground: Boolean,
        private val background: Boolean
    ) : LocationPermissions {
        override fun isForegroundLocationPermissionGranted(): Boolean = foreground
        override fun isForegroundLocationPermissionNotGranted(): Boolean = !foreground
        override fun isBackgroundLocationPermissionGranted(): Boolean = background
        override fun isBackgroundLocationPermissionNotGranted(): Boolean = !background
        /**
         * Reports "not granted" only when neither the foreground nor the background permission is
         * granted.
         */
        override fun isLocationPermissionNotGranted(): Boolean = !foreground && !background
    }

    private class FakeConfiguration(private val enabled: Boolean) : ConfigurationContinuousGeolocationEnabledUseCase {
        override fun isEnabled(): Boolean = enabled
    }

    private class FakeUserStatus(
        private val enabled: Boolean,
        private val active: Boolean
    ) : UserContinuousGeolocationStatusUseCase {
        override fun isEnabled(): Boolean = enabled
        override fun isActive(): Boolean = active
        /**
         * isEditable is always true; no test varies it.
         */
        override fun isEditable(): Boolean = true
    }

    /**
     * The defaults turn on all three continuous-geolocation conditions, so each test switches off
     * only the one it checks.
     */
    private fun validator(
        foreground: Boolean,
        background: Boolean,
        configurationEnabled: Boolean = true,
        userEnabled: Boolean = true,
        userActive: Boolean = true
    ) = LocationPermissionsValidator(
        FakeLocationPermissions(foreground, background),
        FakeConfiguration(configurationEnabled),
        FakeUserStatus(userEnabled, userActive)
    )

    @Test
    fun backgroundPermissionIsEnoughEvenWithContinuousGeolocationInUse() {
        assertTrue(validator(foreground = true, background = true).validation.isValid)
    }

    @Test
    fun foregroundOnlyIsInvalidWhileContinuousGeolocationIsInUse() {
        assertFalse(validator(foreground = true, background = false).validation.isValid)
    }

    @Test
    fun foregroundOnlyIsValidWhenAnyContinuousGeolocationConditionIsOff() {
        // Turning off any single condition is enough for foreground-only permission to pass.
        assertTrue(validator(foreground = true, background = false, configurationEnabled = false).validation.isValid)
        assertTrue(validator(foreground = true, background = false, userEnabled = false).validation.isValid)
        assertTrue(validator(foreground = true, background = false, userActive = false).validation.isValid)
    }

    @Test
    fun noPermissionIsInvalidEvenWithoutContinuousGeolocation() {
        // Continuous geolocation is off, but with no permission the result is still invalid.
        assertFalse(
            validator(foreground = false, background = false, configurationEnabled = false).validation.isValid
        )
    }
}
