/*
 * Exposes the app's identifier and version as strings.
 */
package ch.callador.core.generic.information

interface ApplicationInformation {
    fun id(): String
    fun version(): String
}
