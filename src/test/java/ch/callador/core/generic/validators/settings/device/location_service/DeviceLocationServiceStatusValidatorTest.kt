/*
 * Tests that the location-service validator follows the device's location service status each time
 * its validation is read.
 */
package ch.callador.core.generic.validators.settings.device.location_service

import ch.callador.core.generic.device.location_service.use_case.DeviceLocationServiceStatusUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceLocationServiceStatusValidatorTest {

    private class FakeLocationService(var enabled: Boolean) : DeviceLocationServiceStatusUseCase {
        override fun isEnabled(): Boolean = enabled
    }

    @Test
    fun followsTheLocationServiceStatusOnEveryRead() {
        val locationService = FakeLocationService(enabled = true)
        val validator = DeviceLocationServiceStatusValidator(locationService)
        assertTrue(validator.validation.isValid)

        // The flag changes after the validator is built, and the next read reflects it, so the
        // result is not fixed at construction.
        locationService.enabled = false
        assertFalse(validator.validation.isValid)
    }
}
