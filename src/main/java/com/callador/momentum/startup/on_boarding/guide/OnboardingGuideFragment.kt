package com.callador.momentum.startup.on_boarding.guide

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getBooleanArray
import com.callador.momentum.generic.extensions.isOnRoot
import com.callador.momentum.startup.on_boarding.initial_setup.InitialSetupFragment
import com.callador.momentum.startup.on_boarding.model.slides.OnboardingDto

/**
 * The onboarding opened again from the app (destination navigation_onboarding_guide): the same
 * slides and rules as the first-run setup, but finishing it only leaves the guide; the setup state
 * and the startup routing are left alone.
 */
class OnboardingGuideFragment : InitialSetupFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened as a tab of its own the guide gets no configuration: it shows the in-app onboarding.
        if (arguments?.getSerializable(ArgumentsKeys.ONBOARDING_ADAPTER_CONFIGURATION.key) == null) {
            arguments = (arguments ?: Bundle()).apply {
                putSerializable(ArgumentsKeys.ONBOARDING_ADAPTER_CONFIGURATION.key, getInAppOnboarding())
            }
        }
    }

    /**
     * Back to the screen that opened the guide; as a tab there is none, so it starts over.
     */
    override fun onEndReached() {
        if (findNavController().isOnRoot()) setCurrentItem(0) else findNavController().popBackStack()
    }

    private fun getInAppOnboarding() = OnboardingDto(
        onboardingSlidesCount = resources.getInteger(R.integer.in_app_on_boarding_simple_pages_number),
        topImageArray = resources.getStringArray(R.array.in_app_on_boarding_simple_pages_images).toList(),
        backgroundArray = resources.getStringArray(R.array.in_app_on_boarding_simple_pages_backgrounds).toList(),
        titlesArray = resources.getStringArray(R.array.in_app_on_boarding_simple_pages_titles).toList(),
        textsArray = resources.getStringArray(R.array.in_app_on_boarding_simple_pages_texts).toList(),
        skippableArray = resources.getBooleanArray(R.array.in_app_on_boarding_simple_pages_skippables),
        isDataProtectionSlideEnabled = resources.getBoolean(R.bool.in_app_on_boarding_show_data_protection_page),
        isGeolocationSlideEnabled = resources.getBoolean(R.bool.in_app_on_boarding_show_location_page),
        isNotificationSlideEnabled = resources.getBoolean(R.bool.in_app_on_boarding_show_notification_page)
    )
}
