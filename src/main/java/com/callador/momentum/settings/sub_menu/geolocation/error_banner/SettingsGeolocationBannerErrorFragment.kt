/*
 * Shows the geolocation error banner by inflating a data-bound layout, attaching a view model
 * obtained from the hosting activity and the production service locator, and wiring two buttons:
 * one opens the geolocation settings screen, the other asks the view model to collapse the banner.
 */
package com.callador.momentum.settings.sub_menu.geolocation.error_banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.callador.momentum.databinding.FragmentSettingsGeolocationBannerErrorBinding
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.sub_menu.geolocation.SettingsGeolocationActivityContainer
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.SettingsGeolocationBannerErrorViewModel

class SettingsGeolocationBannerErrorFragment : Fragment() {

  companion object {
    fun newInstance() = SettingsGeolocationBannerErrorFragment()
  }

  private lateinit var binding: FragmentSettingsGeolocationBannerErrorBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSettingsGeolocationBannerErrorBinding.inflate(inflater, container, false)
    // Tying the binding to the view lifecycle lets the layout's LiveData expressions update, and
    // stop, with the fragment's view.
    binding.lifecycleOwner = viewLifecycleOwner

    initViewModel()
    initButtons()

    return binding.root
  }

  private fun initViewModel() {
    binding.viewModel = SettingsGeolocationBannerErrorViewModel.getOrCreate(
      requireActivity(),
      ServiceLocatorProduction
    )
  }

  private fun initButtons() {
    initChangeSettingsButton()
    initCollapseButton()
  }

  private fun initChangeSettingsButton() {
    binding.btnChangeSettings.setOnClickListener {
      SettingsGeolocationActivityContainer.start(
        requireContext()
      )
    }
  }

  private fun initCollapseButton() {
    // With the safe call, a click does nothing if no view model has been bound.
    binding.btnCollapse.setOnClickListener { binding.viewModel?.collapse() }
  }
}
