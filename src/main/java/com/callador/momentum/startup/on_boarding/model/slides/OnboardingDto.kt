/*
 * Carries the onboarding configuration as a Serializable value and turns it into the ordered list
 * of slides. toSlides first adds onboardingSlidesCount content slides built from parallel lists.
 * It then adds each enabled permission slide in a fixed order and finally flags the last entry.
 */
package com.callador.momentum.startup.on_boarding.model.slides

import android.content.Context

import java.io.Serializable

data class OnboardingDto(
    val onboardingSlidesCount: Int,
    val topImageArray: List<String>,
    val backgroundArray: List<String>,
    val titlesArray: List<String>,
    val textsArray: List<String>,
    val skippableArray: List<Boolean>,
    val isDataProtectionSlideEnabled: Boolean,
    val isGeolocationSlideEnabled: Boolean,
    val isNotificationSlideEnabled: Boolean
) : Serializable {

    fun toSlides(context: Context): List<OnboardingSlide> {
        val slides = mutableListOf<OnboardingSlide>()

        // Each list must hold at least onboardingSlidesCount items, because a shorter list makes
        // indexing throw IndexOutOfBoundsException. Example: a count of 3 reads indices 0, 1 and 2
        // from every list.
        for (i in 0 until onboardingSlidesCount) {
            val baseOnboardingSlide = BaseOnboardingSlide(
                title = titlesArray[i],
                description = textsArray[i],
                background = backgroundArray[i],
                icon = topImageArray[i],
                isSkippable = skippableArray[i]
            )

            slides.add(baseOnboardingSlide)
        }

        // Permission slides always come after the content slides, in the order data protection,
        // geolocation, notifications.
        if (isDataProtectionSlideEnabled) {
            val dataProtectionSlide = DataProtectionSlide(context)

            slides.add(dataProtectionSlide)
        }

        if (isGeolocationSlideEnabled) {
            val geolocationSlide = GeolocationSlide(context)

            slides.add(geolocationSlide)
        }

        if (isNotificationSlideEnabled) {
            val notificationsSlide = NotificationsSlide(context)

            slides.add(notificationsSlide)
        }

        // Only the final slide is marked. With a count of zero and no permission slide enabled,
        // the list is empty and nothing is marked.
        slides.lastOrNull()?.markAsLast()

        return slides
    }

}
