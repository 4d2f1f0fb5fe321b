/*
 * Renders one manual page from its arguments bundle. The title and text go into the binding
 * variables, an optional drawable name fills the top image, and the Next button reports completion
 * through the inherited pageCompleted. Build it with newInstance: onCreateView reads the arguments
 * with requireArguments, which throws if none were set.
 */
package com.callador.momentum.startup.on_boarding.user_manual.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentUserManualPageBinding
import com.callador.momentum.generic.extensions.setImageDrawableFromName
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideFragment

/**
 * One page of the user manual: an image, a title and its explanation; Next moves on.
 */
class UserManualPageFragment : OnboardingSlideFragment() {

    /**
     * Assigned in onCreateView; reading it before that point throws.
     */
    private lateinit var binding: FragmentUserManualPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserManualPageBinding.inflate(inflater, container, false)

        binding.title = requireArguments().getString(TITLE_KEY)
        binding.text = requireArguments().getString(TEXT_KEY)

        val topImageName = requireArguments().getString(TOP_IMAGE_KEY)
        // A null or empty name leaves the layout's own image in place. Any other name is looked up
        // as a drawable by the extension.
        if (!topImageName.isNullOrEmpty()) {
            binding.topImage.setImageDrawableFromName(topImageName)
        }
        // pageCompleted leads to the callback the adapter attached, which either advances the
        // pager or closes the manual.
        binding.nextButton.setOnClickListener { pageCompleted() }

        return binding.root
    }

    override fun getAnalyticsViewType(): ScreenViewType? = null

    companion object {
        fun newInstance(title: String, text: String, topImageName: String?): UserManualPageFragment =
            UserManualPageFragment().apply {
                // Here the last two getBundle arguments are null and false, whereas the FAQ page
                // passes null and true.
                arguments = getBundle(title, text, topImageName, null, false)
            }
    }
}
