/*
 * Shows whether a companion app is installed and offers buttons to install it, open an explanation
 * page or launch it. The package name comes from a string resource. onCreateView inflates the
 * binding, wires the buttons and then attaches the view model, which runs the first install check.
 * onResume runs the check again, so the screen updates when the user comes back from installing
 * the app.
 */
package com.callador.momentum.heart_rate.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.callador.momentum.R
import com.callador.momentum.databinding.FragmentHeartRateProBinding
import com.callador.momentum.generic.utils.BrowserUtils
import com.callador.momentum.generic.utils.ExternalApps
import com.callador.momentum.heart_rate.pro.view_model.ProHeartRateViewModel

class ProHeartRateFragment : Fragment() {

    private lateinit var binding: FragmentHeartRateProBinding

    companion object {
        fun newInstance(): ProHeartRateFragment {
            return ProHeartRateFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHeartRateProBinding.inflate(inflater, container, false)
        // Data binding needs a lifecycle owner to observe the view model's LiveData in the layout.
        binding.lifecycleOwner = this

        initViews()
        // This must run after inflation, because the install check uses binding.viewModel and is
        // skipped while it is null.
        initViewModel()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The first onResume repeats the check made in initViewModel, and the view model drops the
        // duplicate result.
        checkCorPatchIsInstalled()
    }

    private fun initViews() {
        binding.btnDownload.setOnClickListener {
            ExternalApps.install(requireContext(), getCorPatchPackageName())
        }

        binding.btnExplanation.setOnClickListener {
            BrowserUtils.open(requireContext(), getString(R.string.url_corpatch))
        }

        binding.btnCorPatch.setOnClickListener {
            ExternalApps.open(requireContext(), getCorPatchPackageName())
        }
    }

    private fun initViewModel() {
        binding.viewModel = ProHeartRateViewModel.create(this)

        checkCorPatchIsInstalled()
    }

    private fun checkCorPatchIsInstalled() {
        // The safe call makes this a no-op until initViewModel has set the view model.
        binding.viewModel?.checkIsInstalled(requireContext(), getCorPatchPackageName())
    }

    private fun getCorPatchPackageName(): String {
        return getString(R.string.package_name_cor_patch)
    }
}
