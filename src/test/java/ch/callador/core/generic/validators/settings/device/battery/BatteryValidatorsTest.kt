/*
 * Tests two battery validators, each wrapping one status use case. Power save mode is valid only
 * while it is off, and battery usage is valid only while it is unrestricted.
 */
package ch.callador.core.generic.validators.settings.device.battery

import ch.callador.core.generic.device.battery.use_case.PowerSaveModeUsageStatusUseCase
import ch.callador.core.generic.device.battery.use_case.UnrestrictedBatteryUsageStatusUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BatteryValidatorsTest {

    /**
     * The flag is a var, but these tests set it only at construction.
     */
    private class FakePowerSaveMode(var on: Boolean) : PowerSaveModeUsageStatusUseCase {
        override fun isEnabled(): Boolean = on
    }

    private class FakeBatteryUsage(var unrestricted: Boolean) : UnrestrictedBatteryUsageStatusUseCase {
        override fun isUnrestricted(): Boolean = unrestricted
    }

    @Test
    fun powerSaveModeIsValidOnlyWhileOff() {
        assertTrue(PowerSaveModeValidator(FakePowerSaveMode(on = false)).validation.isValid)
        assertFalse(PowerSaveModeValidator(FakePowerSaveMode(on = true)).validation.isValid)
    }

    @Test
    fun unrestrictedBatteryUsageIsValidOnlyWhileUnrestricted() {
        assertTrue(UnrestrictedBatteryUsageValidator(FakeBatteryUsage(unrestricted = true)).validation.isValid)
        assertFalse(UnrestrictedBatteryUsageValidator(FakeBatteryUsage(unrestricted = false)).validation.isValid)
    }
}
