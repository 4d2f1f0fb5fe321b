/*
 * Tests the background-data validator. It is valid when the OS version needs no handling, and
 * otherwise it follows whether background data is enabled. Both fakes return fixed booleans.
 */
package ch.callador.core.generic.validators.settings.device.background_data

import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageNeedToBeHandledByOSVersionUseCase
import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageStatusUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DataBackgroundUsageValidatorTest {

    private class FakeOsVersion(private val needed: Boolean) : DataBackgroundUsageNeedToBeHandledByOSVersionUseCase {
        override fun isNeeded(): Boolean = needed
    }

    private class FakeBackgroundData(private val enabled: Boolean) : DataBackgroundUsageStatusUseCase {
        override fun isEnabled(): Boolean = enabled
    }

    @Test
    fun isValidWhateverTheStatusWhenTheOsVersionNeedsNoHandling() {
        // Background data is disabled here, yet the result is valid because no handling is needed.
        val validator = DataBackgroundUsageValidator(FakeOsVersion(needed = false), FakeBackgroundData(enabled = false))

        assertTrue(validator.validation.isValid)
    }

    @Test
    fun followsTheBackgroundDataStatusWhenTheOsVersionNeedsHandling() {
        assertTrue(DataBackgroundUsageValidator(FakeOsVersion(needed = true), FakeBackgroundData(enabled = true)).validation.isValid)
        // Once handling is needed, only the enabled status decides validity.
        assertFalse(DataBackgroundUsageValidator(FakeOsVersion(needed = true), FakeBackgroundData(enabled = false)).validation.isValid)
    }
}
