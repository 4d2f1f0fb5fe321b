/*
 * Shows the state of the location permissions and GPS, and lets the user grant them. onCreateView
 * inflates the binding, fetches the permission helpers, attaches the view model, wires the clicks
 * and starts a main-thread loop. That loop calls the view model's update every 500 ms until
 * onDestroyView removes it. A granted foreground request chains into a background request through
 * onRequestPermissionsResult. A refused direct background request opens the app settings.
 */
package com.callador.momentum.settings.sub_menu.geolocation.permissions

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.generic.permissions.location.LocationPermissionsRequest
import ch.callador.core.generic.util.AppSettings
import ch.callador.lib_device.ServiceLocatorDeviceProduction
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction

import com.callador.momentum.databinding.FragmentSettingsGeolocationPermissionsBinding
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.SettingsGeolocationPermissionsViewModel

class SettingsGeolocationPermissionsFragment : Fragment() {

    /**
     * Assigned in onCreateView. refreshSettings reads it, so the polling loop must not start
     * before inflation.
     */
    private lateinit var binding: FragmentSettingsGeolocationPermissionsBinding

    // Permissions
    private lateinit var locationPermissions: LocationPermissions
    private lateinit var locationPermissionsRequest: LocationPermissionsRequest

    // Simple refresh Settings handler
    val refreshSettingHandler = Handler(Looper.getMainLooper())
    /**
     * Each run reposts itself after refreshing, so a single post keeps it looping. Only
     * removeCallbacks in stopPolling ends it.
     */
    private val refreshSettingTask = object : Runnable {
        override fun run() {
            refreshSettings()
            refreshSettingHandler.postDelayed(this, REFRESH_TIME)
        }
    }

    /**
     * Use to create an instance of the view
     */
    companion object {
        /**
         * Delay in milliseconds, which gives two refreshes per second.
         */
        private const val REFRESH_TIME = 500L
        /**
         * These codes let onRequestPermissionsResult tell which request returned. The
         * after-foreground code has no branch there, so refusing that chained request does nothing
         * further.
         */
        private const val FOREGROUND_LOCATION_PERMISSION_REQUEST_CODE = 54854
        private const val BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE = 974
        private const val BACKGROUND_LOCATION_PERMISSION_AFTER_FOREGROUND_REQUEST_REQUEST_CODE = 6543

        fun newInstance() : SettingsGeolocationPermissionsFragment {
            return SettingsGeolocationPermissionsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsGeolocationPermissionsBinding.inflate(inflater, container, false)
        // Using the view lifecycle ties binding observers to this view instead of to the whole
        // fragment.
        binding.lifecycleOwner = this.viewLifecycleOwner

        locationPermissions = ServiceLocatorLocationProduction.getLocationPermissions(requireContext())
        locationPermissionsRequest = ServiceLocatorLocationProduction.getLocationPermissionsRequest()

        // The view model is set before polling starts. Otherwise the first ticks would find
        // binding.viewModel null and update nothing.
        initViewModel()
        handleClicks()
        startPolling()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the self-reposting task so it no longer touches this view's binding once the view
        // is gone.
        stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes right away on return, for example from system settings, instead of waiting for
        // the next tick.
        refreshSettings()
    }

    // ------------------------------------------------------
    // Permissions processing
    // -------------------------------------------------------

    private fun initViewModel() {
        binding.viewModel =
            SettingsGeolocationPermissionsViewModel.create(
                requireActivity().application,
                this,
                ServiceLocatorProduction,
                ServiceLocatorLocationProduction
            )
    }

    private fun handleClicks() {
        // Handle click on geolocation permission cell
        binding.btnGeolocationPermissionsSettings.setOnClickListener {
            // Ask for foreground permissions
            if (locationPermissions.isLocationPermissionNotGranted()) {
                // Foreground access must come first. Background access is asked for only once
                // foreground is already held, either here or after the foreground result.
                locationPermissionsRequest.requestForegroundLocationPermission(this, FOREGROUND_LOCATION_PERMISSION_REQUEST_CODE)
            } else {
                // Ask for background permissions
                if (locationPermissions.isBackgroundLocationPermissionNotGranted()) {
                    // Ask for it
                    locationPermissionsRequest.requestBackgroundLocationPermission(this, BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE)
                }
            }
        }

        // Handle click on GPS cell
        binding.btnGpsSettings.setOnClickListener {
            // Asks the device-level use case to turn on location services, independently of app
            // permissions.
            ServiceLocatorDeviceProduction.getDeviceLocationServiceActivationUseCase(requireContext()).request()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            FOREGROUND_LOCATION_PERMISSION_REQUEST_CODE -> {
                // Request background permission once foreground permission is granted
                if (locationPermissions.isForegroundLocationPermissionGranted()) {
                    if (locationPermissions.isBackgroundLocationPermissionNotGranted()) {
                        // A distinct code so that refusing this chained request does not fall into
                        // the branch that opens settings.
                        locationPermissionsRequest.requestBackgroundLocationPermission(this, BACKGROUND_LOCATION_PERMISSION_AFTER_FOREGROUND_REQUEST_REQUEST_CODE)
                    }
                }
            }

            BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE -> {
                // Background permission still refused: open the app settings
                if (locationPermissions.isBackgroundLocationPermissionNotGranted()) {
                    // Once background access is refused, a repeated request may not show a dialog,
                    // so the user is sent to the app settings page.
                    AppSettings.open(requireContext())
                }
            }
        }
    }

    // ------------------------------------------------------
    // Polling
    // ------------------------------------------------------

    private fun startPolling() {
        refreshSettingHandler.post(refreshSettingTask)
    }

    private fun stopPolling() {
        refreshSettingHandler.removeCallbacks(refreshSettingTask)
    }

    private fun refreshSettings() {
        // The safe call skips the update while no view model is attached. requireContext throws if
        // the fragment is detached, which the removal in onDestroyView guards against.
        binding.viewModel?.update(requireContext())
    }
}
