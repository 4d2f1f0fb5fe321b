package com.callador.momentum.bottom_navigation_view.menu.model

import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum

/**
 * Model of a tab to navigate to
 * - `type`: the [BottomNavigationViewTabEnum] that lives in this Tab
 * - `hideWhenNotLoggedIn`: defines if this item should be visible within the BottomNavigationTab when the user is not logged in
 *
 * @see BottomNavigationViewTabEnum
 */
data class BottomNavigationViewTab(
    val type: BottomNavigationViewTabEnum,
    val hideWhenNotLoggedIn: Boolean
)
