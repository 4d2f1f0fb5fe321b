package com.callador.momentum.bottom_navigation_view.adapter

import com.callador.momentum.bottom_navigation_view.menu.BottomNavigationViewTabGenerator
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum
import com.callador.momentum.bottom_navigation_view.menu.model.BottomNavigationViewTab

/**
 * The tabs of the bottom bar and the More entries, read once from the generator.
 */
class BottomNavigationViewAdapter(generator: BottomNavigationViewTabGenerator) {

    private val tabs: List<BottomNavigationViewTab> = generator.getTabs()
    private val moreItems: List<BottomNavigationViewTabEnum> = generator.getMoreItems().values.flatten()

    fun getTabs(): List<BottomNavigationViewTabEnum> = tabs.map { it.type }

    fun isTabVisibleOnlyWhenLoggedIn(tabEnum: BottomNavigationViewTabEnum): Boolean =
        tabs.any { it.type == tabEnum && it.hideWhenNotLoggedIn }

    /**
     * Whether the screen can be reached at all: as a tab or from the More menu.
     */
    fun contains(tabEnum: BottomNavigationViewTabEnum): Boolean =
        containsAsTab(tabEnum) || moreItems.contains(tabEnum)

    fun containsAsTab(tabEnum: BottomNavigationViewTabEnum): Boolean = tabs.any { it.type == tabEnum }
}
