/*
 * Turns a requested tab into a selection on the bottom bar. If the manager holds the tab as a
 * direct tab, it is selected. If the manager holds it but not as a tab, the request is parked with
 * MoreFragment.setPendingNavigateTo and the OtherNavigation tab is selected instead. News and
 * Documents have one more fallback: when the manager lacks them entirely and a boolean resource
 * allows it, a pending flag is set on HomeFrag and Home is selected.
 */
package com.callador.momentum.bottom_navigation_view.router

import android.content.Context
import com.callador.momentum.R
import com.callador.momentum.bottom_navigation_view.manager.BottomNavigationViewManager
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum.Documents
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum.Home
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum.News
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum.OtherNavigation
import com.callador.momentum.bottom_navigation_view.more.MoreFragment
import com.callador.momentum.legacy.frag.home.HomeFrag

class BottomNavigationViewRouter(
    private val context: Context,
    private val bottomNavigationViewManager: BottomNavigationViewManager
) {
    /**
     * Tabs other than News and Documents have no fallback. A tab that the manager does not contain
     * is ignored.
     */
    fun navigateTo(tabEnum: BottomNavigationViewTabEnum) {
        when(tabEnum) {
            News -> navigateToNews()
            Documents -> navigateToDocuments()
            else -> {
                if (!bottomNavigationViewManager.contains(tabEnum)) return
                if (bottomNavigationViewManager.containsAsTab(tabEnum)) bottomNavigationViewManager.selectTab(tabEnum)
                else {
                    // The pending target is stored before selectTab is called, so it is already
                    // set when the tab change starts.
                    MoreFragment.setPendingNavigateTo(tabEnum)
                    bottomNavigationViewManager.selectTab(OtherNavigation)
                }
            }
        }
    }

    private fun navigateToNews() {
        if (bottomNavigationViewManager.contains(News)) {
            if (bottomNavigationViewManager.containsAsTab(News)) bottomNavigationViewManager.selectTab(News)
            else {
                MoreFragment.setPendingNavigateTo(News)
                bottomNavigationViewManager.selectTab(OtherNavigation)
            }
        } else if (context.resources.getBoolean(R.bool.is_news_visible_in_info)) {
            HomeFrag.setPendingOpenNews()
            bottomNavigationViewManager.selectTab(Home)
        }
    }

    /**
     * Follows the same steps as navigateToNews, with the Documents tab, its own resource flag and
     * HomeFrag's pending-documents setter.
     */
    private fun navigateToDocuments() {
        if (bottomNavigationViewManager.contains(Documents)) {
            if (bottomNavigationViewManager.containsAsTab(Documents)) bottomNavigationViewManager.selectTab(Documents)
            else {
                MoreFragment.setPendingNavigateTo(Documents)
                bottomNavigationViewManager.selectTab(OtherNavigation)
            }
        } else if (context.resources.getBoolean(R.bool.is_documents_visible_in_info)) {
            HomeFrag.setPendingOpenDocuments()
            bottomNavigationViewManager.selectTab(Home)
        }
    }
}
