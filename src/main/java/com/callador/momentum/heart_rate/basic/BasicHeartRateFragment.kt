/*
 * Shows the basic heart-rate screen, where a heart button toggles looping audio through
 * BasicHeartRateViewModel and a second button opens the source document as a PDF. onCreateView
 * inflates the binding, wires the click listeners, then attaches the view model and observes its
 * isStarted flag. The heart and circle animations follow that flag rather than the click, so they
 * stay in step with the view model's state.
 */
package com.callador.momentum.heart_rate.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.callador.momentum.R
import com.callador.momentum.databinding.FragmentHeartRateBasicBinding
import com.callador.momentum.generic.utils.PdfUtils
import com.callador.momentum.heart_rate.basic.view_model.BasicHeartRateViewModel

class BasicHeartRateFragment : Fragment() {

    private lateinit var binding: FragmentHeartRateBasicBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting the lifecycle owner to the view lifecycle lets layout expressions bound to the
        // view model's LiveData refresh while the view exists.
        binding = FragmentHeartRateBasicBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        initViews()

        initViewModel()

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Stopping on pause keeps the loop from playing while the screen is hidden.
        binding.viewModel?.stop()
    }

    private fun initViews() {
        addSrcDocumentClickListener()
        addStartStopClickListener()
    }

    private fun initViewModel() {
        binding.viewModel = BasicHeartRateViewModel.create(this)

        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed.
        binding.viewModel?.isStarted?.observe(viewLifecycleOwner) { isStarted ->
            if (isStarted)
                startAnimation()
            else
                stopAnimation()
        }
    }

    private fun addSrcDocumentClickListener() {
        binding.btnScrDocument.setOnClickListener {

            PdfUtils.openPdfFromUrl(
                requireContext(),
                getString(R.string.heart_rate_src),
                getString(R.string.scr_algorithm_document_url)
            )
        }
    }

    private fun addStartStopClickListener() {
        binding.btnHeart.setOnClickListener {

            // Only an explicit false starts playback, so true or a null view model both fall into
            // the stop branch.
            if (binding.viewModel?.isPlaying == false)
                binding.viewModel?.start()
            else
                binding.viewModel?.stop()
        }
    }

    private fun startAnimation() {
        val animationFeedback = AnimationUtils.loadAnimation(activity?.applicationContext, R.anim.heart_animation)
        binding.imgHeart.startAnimation(animationFeedback)

        val animationSlide = AnimationUtils.loadAnimation(activity?.applicationContext, R.anim.rotator)
        binding.imgCircle.startAnimation(animationSlide)
    }

    private fun stopAnimation() {
        binding.imgHeart.clearAnimation()
        binding.imgCircle.clearAnimation()
    }

    companion object {
        fun newInstance() = BasicHeartRateFragment()
    }
}
