/*
 * Shows the geolocation optimization settings through a data-bound SettingsOptimizationsViewModel
 * and keeps them current by polling. onCreateView inflates the binding, attaches the view model,
 * wires three buttons that each start a request for one setting, and starts a main-looper task
 * that calls update every REFRESH_TIME milliseconds. onResume adds an immediate refresh. The poll
 * has to be stopped in onDestroyView, because the task re-posts itself.
 */
package com.callador.momentum.settings.sub_menu.geolocation.optimizations

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.callador.core.generic.util.AppAutoStart
import ch.callador.lib_device.ServiceLocatorDeviceProduction
import com.callador.momentum.databinding.FragmentSettingsGeolocationOptimizationsBinding
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.SettingsOptimizationsViewModel

class SettingsOptimizationsFragment :
    Fragment() {

    private lateinit var binding: FragmentSettingsGeolocationOptimizationsBinding
    /**
     * Bound to the main looper, so every refresh and every posted task runs on the UI thread.
     */
    val refreshSettingHandler: Handler =
        Handler(Looper.getMainLooper())
    // Re-reads the settings periodically while the view exists
    private val refreshSettingTask = object : Runnable {
        override fun run() {
            refreshSettings()
            // Re-posting itself keeps the loop going until stopPolling removes it. Without that
            // removal it would outlive the view and call requireContext after the fragment
            // detaches, which throws.
            refreshSettingHandler.postDelayed(this,
                REFRESH_TIME
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsGeolocationOptimizationsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        initViewModel()
        handleClicks()
        startPolling()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopPolling()
    }

    override fun onResume() {
        super.onResume()
        refreshSettings()
    }

    private fun initViewModel(){
        binding.viewModel = SettingsOptimizationsViewModel.create(
                this,
                ServiceLocatorProduction,
                ServiceLocatorDeviceProduction)
    }

    private fun handleClicks(){
        with(binding){
            // Clicks only start a request and refresh nothing themselves. Any change that follows
            // is shown by the next poll or by the onResume refresh.
            btnBatteryOptimization.setOnClickListener {
                ServiceLocatorDeviceProduction
                    .getUnrestrictedBatteryRequestUseCase(requireContext())
                    .requestToUnrestrictBatteryUsage()
            }
            btnDataBackgroundRestriction.setOnClickListener {
                ServiceLocatorDeviceProduction
                    .getDataBackgroundUsageRequestUseCase(requireContext())
                    .requestToEnable()
            }
            btnAutoStart.setOnClickListener {
                AppAutoStart.requestActivation(requireContext())
            }
        }
    }

    private fun startPolling(){
        // The first refresh runs on a later turn of the main loop, not during onCreateView.
        refreshSettingHandler.post(refreshSettingTask)
    }

    private fun stopPolling(){
        refreshSettingHandler.removeCallbacks(refreshSettingTask)
    }

    private fun refreshSettings(){
        // The safe call is needed because a data-binding variable is nullable. The binding itself
        // must already be inflated, which holds once onCreateView has run.
        binding.viewModel?.update(requireContext())
    }

    companion object {
        /**
         * Poll interval in milliseconds, which gives two refreshes per second.
         */
        private const val REFRESH_TIME: Long = 500
        fun newInstance() =
            SettingsOptimizationsFragment()
    }

}
