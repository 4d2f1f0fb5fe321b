/*
 * Navigates from the notification settings to the tone picker and defines the argument keys that
 * SettingsNotificationsTonesFragment reads back.
 */
package com.callador.momentum.settings.sub_menu.notifications.router

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import ch.callador.core.settings.notifications.tones.enums.NotificationToneType
import com.callador.momentum.R
import com.callador.momentum.generic.navigation.BaseRouter

class SettingsNotificationsRouter(private val navController: NavController) : BaseRouter() {

    companion object {
        /**
         * TONE holds the title shown in the picker's toolbar, and TONE_TYPE holds the notification
         * kind as a serializable enum.
         */
        const val TONE = "tone"
        const val TONE_TYPE = "toneType"
    }

    /**
     * Opens the tone picker for one notification kind; tone is the label shown as its title.
     */
    fun navigateToTones(tone: String, toneType: NotificationToneType) {
        // Uses the navigation action from the notifications screen to the tones screen, with both
        // values added to the router's bundle.
        navController.navigate(
            R.id.action_navigation_settings_notifications_to_navigation_settings_notifications_tones,
            bundleWithBackEnabledAnd(bundleOf(TONE to tone, TONE_TYPE to toneType))
        )
    }
}
