/*
 * Hosts the initial setup walkthrough by showing the container layout and attaching an
 * InitialSetupFragment whose arguments carry a configuration built from app resources.
 * getOnboardingAdapterConfiguration collects the slide count, the per-slide images, backgrounds,
 * titles, texts and skippable flags, and toggles for the data protection and location slides. It
 * packs them into an OnboardingDto, which is stored under the ONBOARDING_ADAPTER_CONFIGURATION key
 * that the fragment reads back. The notification slide flag comes from the running OS version
 * rather than from resources.
 */
package com.callador.momentum.startup.on_boarding.initial_setup

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.attachFragment
import com.callador.momentum.generic.extensions.getBooleanArray
import com.callador.momentum.startup.on_boarding.model.slides.OnboardingDto

class InitialSetupActivityContainer : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        attachFragment(
            containerId = R.id.container,
            fragment = InitialSetupFragment().apply {
                arguments = bundleOf(
                    ArgumentsKeys.ONBOARDING_ADAPTER_CONFIGURATION.key to getOnboardingAdapterConfiguration()
                )
            }
        )
    }

    /**
     * The arrays are taken as they are, and nothing here checks that their lengths match the slide
     * count; the fragment turns them into slides later.
     */
    private fun getOnboardingAdapterConfiguration(): OnboardingDto {
        val slidesNumber = resources.getInteger(R.integer.on_boarding_simple_pages_number)
        val images = resources.getStringArray(R.array.on_boarding_simple_pages_images).toList()
        val backgrounds =
            resources.getStringArray(R.array.on_boarding_simple_pages_backgrounds).toList()
        val titles = resources.getStringArray(R.array.on_boarding_simple_pages_titles).toList()
        val texts = resources.getStringArray(R.array.on_boarding_simple_pages_texts).toList()
        val skippables = resources.getBooleanArray(R.array.on_boarding_simple_pages_skippables)
        val showDataProtectionSlide =
            resources.getBoolean(R.bool.on_boarding_show_data_protection_page)
        val showLocationSlide = resources.getBoolean(R.bool.on_boarding_show_location_page)
        // True from Android 13 (API 33) on, so on older devices the DTO always has the
        // notification slide disabled.
        val isTiramisuAndAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        return OnboardingDto(
            onboardingSlidesCount = slidesNumber,
            topImageArray = images,
            backgroundArray = backgrounds,
            titlesArray = titles,
            textsArray = texts,
            skippableArray = skippables,
            isDataProtectionSlideEnabled = showDataProtectionSlide,
            isGeolocationSlideEnabled = showLocationSlide,
            isNotificationSlideEnabled = isTiramisuAndAbove
        )
    }
}
