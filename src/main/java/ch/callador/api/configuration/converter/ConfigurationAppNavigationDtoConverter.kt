/*
 * Converts the navigation section of the configuration into core types, keeping the item order and
 * the grouping of the secondary items.
 */
package ch.callador.api.configuration.converter

import ch.callador.api.configuration.model.ConfigurationAppNavigationDto
import ch.callador.api.configuration.model.ConfigurationAppNavigationItemDto
import ch.callador.core.configuration.model.AppNavigationConfiguration
import ch.callador.core.configuration.model.AppNavigationItemConfiguration

/**
 * secondary is a list of groups, and each group is mapped on its own: [[a], [b, c]] gives two
 * groups of one and two items.
 */
internal fun ConfigurationAppNavigationDto.toAppNavigationConfiguration() = AppNavigationConfiguration(
    primaryItems = primary.map { it.toAppNavigationItemConfiguration() },
    secondaryItems = secondary.map { group -> group.map { it.toAppNavigationItemConfiguration() } }
)

private fun ConfigurationAppNavigationItemDto.toAppNavigationItemConfiguration() = AppNavigationItemConfiguration(
    type = type,
    hideWhenNotLoggedIn = hideWhenNotLoggedIn
)
