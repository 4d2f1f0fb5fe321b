package ch.callador.core.generic.information

/**
 * Sent to the server as the Platform-Name and Platform-Version headers.
 */
interface OperatingSystemInformation {
    fun name(): String
    fun version(): String
}
