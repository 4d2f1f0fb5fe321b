/*
 * Reports whether unused-app auto-revoke is enabled by returning what the given UnusedAppSetting
 * says at each call.
 */
package ch.callador.lib_device.unused_app.use_case

import ch.callador.core.generic.device.unused_app.UnusedAppSetting
import ch.callador.core.generic.device.unused_app.use_case.UnusedAppSettingStatusUseCase

class UnusedAppSettingStatusUseCaseImpl(
    private val unusedAppSetting: UnusedAppSetting
) : UnusedAppSettingStatusUseCase {

    override fun isAutoRevokeEnabled(): Boolean = unusedAppSetting.isAutoRevokeEnabled()
}
