/*
 * Describes one navigation entry by type string and its logged-out visibility flag.
 */
package ch.callador.core.configuration.model

data class AppNavigationItemConfiguration(
        val type: String,
        val hideWhenNotLoggedIn: Boolean
)
