/*
 * Supplies one NavDirections factory for each action leaving the settings screen. Each factory
 * wraps an action id from the navigation graph and carries no arguments. The result is meant to be
 * passed to a NavController's navigate method.
 */
package com.callador.momentum.settings.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callador.momentum.R

/**
 * The private constructor prevents instances, so the class serves only as a holder for its
 * companion functions.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id and an empty argument bundle. Which
     * destination each id reaches is defined in the navigation graph, not here.
     */
    fun actionSettingsFragmentToNavigationProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_navigation_profile)

    fun actionSettingsFragmentToNavigationCredits(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_navigation_credits)

    fun actionSettingsFragmentToNavigationSettingsNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_navigation_settings_notifications)

    fun actionSettingsFragmentToNavigationLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_navigation_login)

    fun actionSettingsFragmentToSettingsGeolocationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsGeolocationFragment)

    fun actionSettingsFragmentToNavigationGroupAndAreas(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_navigation_group_and_areas)

    fun actionSettingsFragmentToNavigationTimeframes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_navigation_timeframes)
  }
}
