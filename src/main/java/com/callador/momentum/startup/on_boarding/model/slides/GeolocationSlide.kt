/*
 * Builds the location permission onboarding page, which can be neither swiped nor skipped. Its
 * description is the app name followed by one of two messages, chosen by the stored geolocation
 * configuration. The other texts come from string resources and go with the last-slide flag to
 * InitialLocationPageFragment.
 */
package com.callador.momentum.startup.on_boarding.model.slides

import android.content.Context

import com.callador.momentum.R
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.startup.on_boarding.initial_setup.pages.InitialLocationPageFragment
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideFragment

class GeolocationSlide(private val context: Context) : OnboardingSlide() {

    override fun isSwipeable(): Boolean = false

    override fun isSkippable(): Boolean = false

    override fun getAsFragment(): OnboardingSlideFragment {
        val title = context.getString(R.string.permission_location_title)
        // Example: with continuous geolocation enabled, the text is the app name, a single space,
        // and then the with-continuous-geolocation message.
        val description = context.getString(R.string.app_name) + " " + getLocationPermissionMessage()
        val icon = context.getString(R.string.on_boarding_location_icon)
        val background = context.getString(R.string.on_boarding_location_background)
        val isLast = this.isLast()

        return InitialLocationPageFragment.newInstance(title, description, icon, background, isLast)
    }

    private fun getLocationPermissionMessage(): String {
        return if (isContinuousGeolocationEnabled()) {
            context.getString(R.string.permission_location_message_with_continuous_geolocation)
        } else {
            context.getString(R.string.permission_location_message_without_continuous_geolocation)
        }
    }

    private fun isContinuousGeolocationEnabled(): Boolean {
        // The configuration is looked up on every call, so each getAsFragment call uses the value
        // the repository holds at that moment.
        val geolocationConfiguration = ServiceLocatorProduction.getConfigurationRepository(context).getGeolocationConfiguration()

        // A missing configuration, or a null flag, counts as disabled, which selects the message
        // without continuous geolocation.
        return geolocationConfiguration?.continuousGeolocationEnabled ?: false
    }

}
