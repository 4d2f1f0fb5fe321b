/* Stand-in for the Open Swiss Maps SDK (not served by any registry here): the members this app calls, no renderer. */
package ch.admin.geo.openswissmaps

object OpenSwissMaps {
    /** The SDK loads its native map library here; the stand-in has none to load. */
    fun initialize() {
    }
}
