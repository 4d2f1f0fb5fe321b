/*
 * Builds the notification permission onboarding page. Its title, message, icon and background come
 * from string resources through the held Context and are passed, with the last-slide flag, to
 * InitialNotificationsPageFragment.
 */
package com.callador.momentum.startup.on_boarding.model.slides

import android.content.Context

import com.callador.momentum.R
import com.callador.momentum.startup.on_boarding.initial_setup.pages.InitialNotificationsPageFragment
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideFragment

class NotificationsSlide(private val context: Context) : OnboardingSlide() {

    /**
     * Both swiping and skipping are disabled, the same as for the location slide.
     */
    override fun isSwipeable(): Boolean = false

    override fun isSkippable(): Boolean = false

    override fun getAsFragment(): OnboardingSlideFragment {
        val title = context.getString(R.string.permission_notification_title)
        val description = context.getString(R.string.permission_notification_message)
        val icon = context.getString(R.string.on_boarding_notification_icon)
        val background = context.getString(R.string.on_boarding_notification_background)
        val isLast = this.isLast()

        return InitialNotificationsPageFragment.newInstance(title, description, icon, background, isLast)
    }

}
