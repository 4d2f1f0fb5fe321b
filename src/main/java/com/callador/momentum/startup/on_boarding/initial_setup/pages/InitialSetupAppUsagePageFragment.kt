/*
 * Shows a plain onboarding page with a title, a text, an optional top image and background, and no
 * action of its own. newInstance packs these values and the last-page flag into the arguments.
 * onCreateView reads them back once, passes title and text to the layout as binding variables, and
 * sets the drawables by name. The page reports ON_BOARDING_PAGE for analytics.
 */
package com.callador.momentum.startup.on_boarding.initial_setup.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInitialSetupAppUsagePageBinding
import com.callador.momentum.generic.extensions.setBackgroundDrawableFromName
import com.callador.momentum.generic.extensions.setImageDrawableFromName
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideFragment

class InitialSetupAppUsagePageFragment : OnboardingSlideFragment() {
    private lateinit var binding: FragmentInitialSetupAppUsagePageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInitialSetupAppUsagePageBinding.inflate(inflater, container, false)

        // Title and text are assigned as data-binding variables rather than set on views directly,
        // so the layout's own expressions decide where they appear.
        binding.title = requireArguments().getString(TITLE_KEY)
        binding.text = requireArguments().getString(TEXT_KEY)

        // newInstance only accepts non-null names, but the empty check still skips an empty string
        // and keeps the layout's default drawable.
        val topImageName = requireArguments().getString(TOP_IMAGE_KEY)
        if (!topImageName.isNullOrEmpty()) {
            binding.topImage.setImageDrawableFromName(topImageName)
        }

        val backgroundName = requireArguments().getString(BACKGROUND_KEY)
        if (!backgroundName.isNullOrEmpty()) {
            binding.background.setBackgroundDrawableFromName(backgroundName)
        }

        return binding.root
    }

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.ON_BOARDING_PAGE

    companion object {
        fun newInstance(
            title: String,
            text: String,
            topImageName: String,
            background: String,
            isLast: Boolean
        ): InitialSetupAppUsagePageFragment {
            val fragment = InitialSetupAppUsagePageFragment()
            fragment.arguments = getBundle(title, text, topImageName, background, isLast)
            return fragment
        }
    }
}
