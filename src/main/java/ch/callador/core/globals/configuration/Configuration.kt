/*
 * Holds a host setting as a mutable global that any code can reassign.
 */
package ch.callador.core.globals.configuration

object Configuration {
    var CMS_HOST: String = ""
}
