package ch.callador.core.generic.device.unused_app

/**
 * The system setting that revokes the permissions of apps left unused for a while.
 */
interface UnusedAppSetting {
    fun isAutoRevokeEnabled(): Boolean
    fun isAutoRevokeDisabled(): Boolean
    fun requestToDisableAutoRevoke()
}
