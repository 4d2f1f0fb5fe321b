/*
 * Fills a bottom navigation menu with tabs supplied by an adapter and drives one NavController by
 * swapping its whole graph whenever a tab is picked. The init block runs in a fixed order: it
 * installs the listeners, builds the menu and finds the controller, then selects the first tab,
 * which needs both the graph map and the controller. Two maps keyed by menu item id hold shared
 * state: one holds the graph resource per tab, and the other caches each NavGraph once it has been
 * built, so returning to a tab reuses it. Callers can also select tabs, set the interventions
 * badge and hide tabs that need a login.
 */
package com.callador.momentum.bottom_navigation_view.manager

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import com.callador.momentum.R
import com.callador.momentum.bottom_navigation_view.adapter.BottomNavigationViewAdapter
import com.callador.momentum.bottom_navigation_view.menu.BottomNavigationViewTabGenerator
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BottomNavigationViewManager (
    private val activity: AppCompatActivity,
    private val bottomNavigationView: BottomNavigationView
) {

    /**
     * Menu item id to navigation graph resource id, filled by addTab as the menu is built.
     */
    private val mapNavGraphs: MutableMap<Int,Int> = mutableMapOf()
    /**
     * Menu item id to the NavGraph built the first time that tab was shown.
     */
    private val mapInstantiatedNavGraphs: MutableMap<Int,NavGraph> = mutableMapOf()
    private lateinit var adapter: BottomNavigationViewAdapter
    private lateinit var navController: NavController

    init {
        disableRecreatingSelectedFragment()
        handleTabSelection()
        initMenu()
        selectFirstTab()
    }

    private fun disableRecreatingSelectedFragment() {
        // Setting a reselect listener stops the selected listener from firing when the current tab
        // is tapped again, so the shown graph and its back stack stay as they are.
        bottomNavigationView.setOnItemReselectedListener {  }
    }

    private fun handleTabSelection() {
        bottomNavigationView.setOnItemSelectedListener { item ->
            val instantiatedNavGraph = mapInstantiatedNavGraphs.get(item.itemId)
            if (instantiatedNavGraph != null) {
                navController.setGraph(instantiatedNavGraph)
            } else {
                // Expects every selectable item id to have been registered by addTab.
                val navGraphId = mapNavGraphs.get(item.itemId)!!
                navController.setGraph(navGraphId)
                // Caching the graph the controller just built makes the next selection of this tab
                // take the branch above instead of inflating the resource again.
                mapInstantiatedNavGraphs[item.itemId] = navController.graph
            }

            // Returning true lets the view mark the item as selected.
            true
        }
    }

    private fun initMenu() {
        val targetConfigRepo = ServiceLocatorProduction.getAppNavigationConfigurationRepository(activity)
            adapter = BottomNavigationViewAdapter(
                BottomNavigationViewTabGenerator(targetConfigRepo)
            )

            // Tabs are added in adapter order, so the adapter's first tab becomes menu index 0,
            // which selectFirstTab uses.
            adapter.getTabs().forEach {
                addTab(it)
            }


            navController = Navigation.findNavController(activity, R.id.navHost)!!
            navController.restoreState(Bundle())
    }

    private fun addTab(tab: BottomNavigationViewTabEnum) {
        bottomNavigationView.menu
            .add(Menu.NONE, tab.navigationId(), Menu.NONE, tab.titleSmallResource())
        bottomNavigationView.menu.findItem(tab.navigationId()).setIcon(tab.iconResource())
        mapNavGraphs[tab.navigationId()] = tab.navigationResource()
    }

    private fun selectFirstTab() {
        // the ARS target starts on the interventions tab
        val isARS = activity.getString(R.string.target_id) == "ars"
        when (isARS) {
            true -> {
                navController.setGraph(mapNavGraphs[bottomNavigationView.menu.findItem(R.id.navigation_interventions).itemId]!!)
                selectTab(BottomNavigationViewTabEnum.Interventions)
            }
            false -> {
                navController.setGraph(mapNavGraphs[bottomNavigationView.menu.getItem(0).itemId]!!)
                selectTab(bottomNavigationView.menu.getItem(0).itemId)
            }
        }
    }

    fun selectTab(tabEnum: BottomNavigationViewTabEnum) {
        selectTab(tabEnum.navigationId())
    }

    // The selection is launched in the GlobalScope on the main dispatcher
    private fun selectTab(itemId: Int){
        // Dispatching to Main posts the selection to run later instead of right away, so when
        // called from init it runs after construction has finished; ids with no menu item are
        // ignored.
        GlobalScope.launch(Dispatchers.Main){
            bottomNavigationView.menu.findItem(itemId)?.let {
                bottomNavigationView.selectedItemId = itemId
            }
        }
    }

    val navigation: NavController
        get() {
            return navController
        }

    fun setInterventionBadge(interventionsCount: Int, isInterventionActive: Boolean) {

        if( interventionsCount > 0 ) {
            val badge = bottomNavigationView.getOrCreateBadge(R.id.navigation_interventions)
            badge.isVisible = true
            // A count of 0 or less takes the branch below and removes the badge.
            badge.number = interventionsCount

            if (isInterventionActive) {
                // An active intervention clears the number so only a plain dot shows: a count of 3
                // that is active shows a dot, and one that is inactive shows "3".
                badge.clearNumber()
            }

        } else {
            bottomNavigationView.removeBadge(R.id.navigation_interventions)
        }
    }

    /**
     * Shows or hides the tabs that are only visible when the user is logged in
     */
    fun updateForUserLoginState(isLogged: Boolean) {

        adapter.getTabs().forEach {
            // Only tabs the adapter marks as login-only change; all other tabs keep their current
            // visibility, and tabs with no menu item are skipped.
            if (adapter.isTabVisibleOnlyWhenLoggedIn(it)){
                bottomNavigationView.menu.findItem(it.navigationId())?.let { menuItem ->
                    menuItem.isVisible = isLogged
                }
            }
        }

    }

    fun contains(tabEnum: BottomNavigationViewTabEnum)
        = adapter.contains(tabEnum)

    fun containsAsTab(tabEnum: BottomNavigationViewTabEnum)
            = adapter.containsAsTab(tabEnum)

}
