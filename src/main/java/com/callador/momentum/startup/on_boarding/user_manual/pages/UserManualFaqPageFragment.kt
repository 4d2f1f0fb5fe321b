package com.callador.momentum.startup.on_boarding.user_manual.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentUserManualFaqPageBinding
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideFragment

/**
 * Last page of the user manual: the frequently asked questions, each followed by its answer.
 * Close ends the manual.
 */
class UserManualFaqPageFragment : OnboardingSlideFragment() {

    private lateinit var binding: FragmentUserManualFaqPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserManualFaqPageBinding.inflate(inflater, container, false)

        binding.title = requireArguments().getString(TITLE_KEY)
        binding.text = getFaqText()
        binding.closeButton.setOnClickListener { pageCompleted() }

        return binding.root
    }

    /**
     * Questions and answers are paired by index; a question without an answer is left out.
     */
    private fun getFaqText(): String {
        val questions = resources.getStringArray(R.array.user_manual_faq_questions)
        val answers = resources.getStringArray(R.array.user_manual_faq_answers)
        return questions.zip(answers).joinToString(separator = "\n\n") { (question, answer) -> "$question\n$answer" }
    }

    override fun getAnalyticsViewType(): ScreenViewType? = null

    companion object {
        fun newInstance(title: String): UserManualFaqPageFragment =
            UserManualFaqPageFragment().apply {
                arguments = getBundle(title, "", null, null, true)
            }
    }
}
