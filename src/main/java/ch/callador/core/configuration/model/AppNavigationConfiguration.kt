/*
 * Holds the navigation setup as one primary list and grouped secondary lists.
 */
package ch.callador.core.configuration.model

data class AppNavigationConfiguration(
        val primaryItems: List<AppNavigationItemConfiguration>,
        val secondaryItems: List<List<AppNavigationItemConfiguration>>
)
