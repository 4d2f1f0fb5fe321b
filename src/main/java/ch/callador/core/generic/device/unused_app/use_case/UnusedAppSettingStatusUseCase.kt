/*
 * Single query for whether unused-app permission auto-revoke is on.
 */
package ch.callador.core.generic.device.unused_app.use_case

interface UnusedAppSettingStatusUseCase {
    fun isAutoRevokeEnabled(): Boolean
}
