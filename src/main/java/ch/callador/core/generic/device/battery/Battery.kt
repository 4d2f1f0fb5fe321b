package ch.callador.core.generic.device.battery

interface Battery {
    /**
     * True when the app is exempt from battery optimizations.
     */
    fun isUsageUnrestricted(): Boolean
    fun requestToUnrestrictBatteryUsage()
    fun isPowerSaveOn(): Boolean
}
