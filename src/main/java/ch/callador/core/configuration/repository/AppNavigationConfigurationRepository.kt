package ch.callador.core.configuration.repository

import ch.callador.core.configuration.model.AppNavigationItemConfiguration

/**
 * The navigation items the customer configured: the primary bar and the grouped secondary menu.
 */
interface AppNavigationConfigurationRepository {

    val primaryItems: List<AppNavigationItemConfiguration>

    val secondaryItems: List<List<AppNavigationItemConfiguration>>
}
