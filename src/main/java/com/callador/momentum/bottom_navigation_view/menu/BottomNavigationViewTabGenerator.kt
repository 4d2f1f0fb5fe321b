package com.callador.momentum.bottom_navigation_view.menu

import ch.callador.core.configuration.model.AppNavigationItemConfiguration
import ch.callador.core.configuration.repository.AppNavigationConfigurationRepository
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum
import com.callador.momentum.bottom_navigation_view.menu.model.BottomNavigationViewTab

/**
 * Turns the configured app navigation into tabs (the primary items) and More groups (the
 * secondary items). Items of an unknown type are left out; the configuration is read on each call.
 */
class BottomNavigationViewTabGenerator(
    private val appNavigationConfigurationRepository: AppNavigationConfigurationRepository
) {

    fun getTabs(): List<BottomNavigationViewTab> =
        appNavigationConfigurationRepository.primaryItems.mapNotNull { it.toTab() }

    /**
     * Groups keyed by their position in the configuration, in that order; a group left empty
     * after dropping unknown types is left out.
     */
    fun getMoreItems(): Map<Int, List<BottomNavigationViewTabEnum>> {
        val groups = LinkedHashMap<Int, List<BottomNavigationViewTabEnum>>()
        appNavigationConfigurationRepository.secondaryItems.forEachIndexed { index, group ->
            val items = group.mapNotNull { it.toTab()?.type }
            if (items.isNotEmpty()) groups[index] = items
        }
        return groups
    }

    private fun AppNavigationItemConfiguration.toTab(): BottomNavigationViewTab? =
        BottomNavigationViewTabEnum.fromType(type)?.let { BottomNavigationViewTab(it, hideWhenNotLoggedIn) }
}
