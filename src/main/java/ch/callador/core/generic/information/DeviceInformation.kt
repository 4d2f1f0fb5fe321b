/*
 * Exposes the device's uuid, model, name and language as strings.
 */
package ch.callador.core.generic.information

interface DeviceInformation {
    fun uuid(): String
    fun model(): String
    fun name(): String
    fun language(): String
}
