package ch.callador.core.generic.device.settings.use_case

interface DeviceSettingsSendUseCase {
    /**
     * Blocks until the settings are sent; meant for a background worker thread.
     */
    fun send(deviceId: String, sendingTime: String)
}
