/*
 * Shows the continuous-geolocation settings screen on a data-bound layout. Toggling the status
 * switch hands the new state to the view model, which stores it and emits a view event. The
 * fragment answers that event by starting or stopping the continuous location service. View model
 * errors open a generic alert dialog, and the refresh button asks the location service to refresh
 * directly.
 */
package com.callador.momentum.settings.sub_menu.geolocation.engagement_management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.callador.momentum.databinding.FragmentSettingsEngagementManagementBinding
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.service.continuous_current_location.service.ContinuousCurrentLocationRefresher
import com.callador.momentum.service.continuous_current_location.service.ContinuousCurrentLocationStarter
import com.callador.momentum.service.continuous_current_location.service.ContinuousCurrentLocationStopper
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.main.view_model.events.SettingsEvents
import com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.SettingsEngagementManagementViewModel

class SettingsEngagementManagementFragment: Fragment() {

    companion object {
        fun newInstance() = SettingsEngagementManagementFragment()
    }

    private lateinit var binding: FragmentSettingsEngagementManagementBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsEngagementManagementBinding.inflate(
            inflater,
            container,
            false)
        // Lets LiveData expressions in the layout update while the view is alive, and stop once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs before initViews so that binding.viewModel is already set when the click listeners
        // read it.
        initViewModel()
        initViews()
        return binding.root
    }

    private fun initViewModel() {
        // ViewModelProvider returns the instance it already holds for this fragment, so a rebuilt
        // view reuses the same view model and its state.
        binding.viewModel = SettingsEngagementManagementViewModel.create(this, ServiceLocatorProduction)
        observeErrors()
        observeEvents()
    }

    private fun observeErrors() {
        // Observed with the view lifecycle, so each recreated view registers once and old
        // observers are dropped with the old view. The dialog shows only when ifNotHandled yields
        // a value.
        binding.viewModel?.errorEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let {
                GenericErrorAlertDialog.show(requireContext())
            }
        }
    }

    private fun observeEvents() {
        binding.viewModel?.viewEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let {
                // Only the two geolocation events act here; any other SettingsEvents value falls
                // through the when and is ignored.
                when(it) {
                    SettingsEvents.CONTINUOUS_GEOLOCATION_ACTIVATED ->
                        ContinuousCurrentLocationStarter.start(requireContext())
                    SettingsEvents.CONTINUOUS_GEOLOCATION_DISABLED ->
                        ContinuousCurrentLocationStopper.stop(requireContext())
                }
            }
        }
    }

    private fun initViews() {
        handleGeolocationActivation()
        handleRefreshPositionClick()
        handleSeeOnMapClick()
    }

    private fun handleGeolocationActivation() {
        binding.switchStatus.setOnClickListener {
            // isChecked is read at click time, after the switch has flipped, so it carries the
            // state the user just chose.
            binding.viewModel?.setIsContinuousGeolocationActive(binding.switchStatus.isChecked)
        }
    }

    private fun handleRefreshPositionClick() {
        binding.btnRefreshLocation.setOnClickListener {
            ContinuousCurrentLocationRefresher.refresh(requireContext())
        }
    }

    private fun handleSeeOnMapClick() {
        // The map button has no action yet
        binding.btnMap.setOnClickListener {
        }
    }
}
