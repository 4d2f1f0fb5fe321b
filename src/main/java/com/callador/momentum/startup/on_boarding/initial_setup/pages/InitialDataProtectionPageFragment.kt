/*
 * Renders one data-protection onboarding slide from the values stored in its arguments: an
 * optional image and background, a title, HTML text with tappable links, and an accept button.
 * Pressing accept calls pageCompleted, which reports to the callback or to the hosting onboarding
 * fragment. The accessor overrides give the base class the title, text and button views.
 */
package com.callador.momentum.startup.on_boarding.initial_setup.pages

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInitialDataProtectionPageBinding
import com.callador.momentum.generic.extensions.setBackgroundDrawableFromName
import com.callador.momentum.generic.extensions.setImageDrawableFromName
import com.callador.momentum.startup.on_boarding.model.OnboardingCompletionCallback
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideWithActionFragment
import com.google.android.material.button.MaterialButton

/**
 * Onboarding slide that presents the data protection terms. Its text may hold HTML links (the
 * privacy policy), which open in the browser; accepting completes the page.
 */
class InitialDataProtectionPageFragment : OnboardingSlideWithActionFragment() {

    /**
     * Set by the pager adapter when it creates the page. After recreation it is null, and
     * pageCompleted falls back to the parent fragment.
     */
    override var onboardingCallback: OnboardingCompletionCallback? = null

    private lateinit var binding: FragmentInitialDataProtectionPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built before any argument is applied, and kept for the accessors below.
        binding = FragmentInitialDataProtectionPageBinding.inflate(inflater, container, false)

        // The image is optional. A null or empty name keeps the layout's own image.
        val topImageName = requireArguments().getString(TOP_IMAGE_KEY)
        if (!topImageName.isNullOrEmpty()) {
            binding.topImage.setImageDrawableFromName(topImageName)
        }
        // Same rule as the image: an empty or missing name leaves the background unchanged.
        val backgroundName = requireArguments().getString(BACKGROUND_KEY)
        if (!backgroundName.isNullOrEmpty()) {
            binding.background.setBackgroundDrawableFromName(backgroundName)
        }

        binding.textViewTitle.text = requireArguments().getString(TITLE_KEY)
        // Legacy mode parses the text as HTML. Missing text becomes an empty string, so fromHtml
        // never gets null.
        binding.textViewText.text = HtmlCompat.fromHtml(
            requireArguments().getString(TEXT_KEY).orEmpty(),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Without a movement method, the links built by fromHtml would show but would not respond
        // to taps.
        binding.textViewText.movementMethod = LinkMovementMethod.getInstance()

        binding.actionButton.setText(R.string.on_boarding_accept_button)
        // Accepting is the only way this page reports that it is complete.
        binding.actionButton.setOnClickListener { pageCompleted() }

        return binding.root
    }

    /**
     * Gives the base class the same views that onCreateView filled, so these are valid only after
     * the view has been created.
     */
    override fun getTitleTextView(): TextView = binding.textViewTitle

    override fun getDescriptionTextView(): TextView = binding.textViewText

    override fun getActionButton(): MaterialButton = binding.actionButton

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.ON_BOARDING_PAGE

    companion object {
        fun newInstance(
            title: String,
            text: String,
            topImageName: String?,
            background: String?,
            isLast: Boolean
        ): InitialDataProtectionPageFragment {
            val fragment = InitialDataProtectionPageFragment()
            // The values go into the arguments, not into fields, so Android restores them when it
            // recreates the fragment.
            fragment.arguments = getBundle(title, text, topImageName, background, isLast)
            return fragment
        }
    }
}
