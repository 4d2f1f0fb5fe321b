/*
 * Onboarding slide that asks the user for location permissions and completes the page once they
 * are granted. onCreateView inflates the layout, fetches the permission checker, the permission
 * requester and the configuration repository from the service locators, then binds the arguments
 * and wires the action button. The button starts a permission request, and
 * onRequestPermissionsResult routes each result by its request code: it starts the in-app location
 * service, asks for background access if configured, completes the page or shows a warning.
 * onResume checks the permissions again each time the fragment resumes.
 */
package com.callador.momentum.startup.on_boarding.initial_setup.pages

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ch.callador.core.configuration.repository.ConfigurationRepository
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.generic.permissions.location.LocationPermissionsRequest
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInitialLocationPageBinding
import com.callador.momentum.generic.extensions.setImageDrawableFromName
import com.callador.momentum.generic.extensions.setBackgroundDrawableFromName
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.startup.on_boarding.model.OnboardingCompletionCallback
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideWithActionFragment
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InitialLocationPageFragment : OnboardingSlideWithActionFragment() {

    private lateinit var binding: FragmentInitialLocationPageBinding

    private lateinit var locationPermissionsRequest: LocationPermissionsRequest
    private lateinit var locationPermissions: LocationPermissions

    private lateinit var configurationRepository: ConfigurationRepository

    override var onboardingCallback: OnboardingCompletionCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInitialLocationPageBinding.inflate(inflater, container, false)

        // These lateinit fields are set here, before onResume or any permission callback can read
        // them, because requireContext only works once the fragment is attached.
        locationPermissions = ServiceLocatorLocationProduction.getLocationPermissions(
            context = requireContext()
        )
        locationPermissionsRequest = ServiceLocatorLocationProduction.getLocationPermissionsRequest()
        configurationRepository = ServiceLocatorProduction.getConfigurationRepository(
            context = requireContext()
        )

        // initView must run after the binding is inflated, since it reads and wires views from it.
        initView()

        return binding.root
    }

    private fun initView() {
        // Image and background are applied only for a non-null, non-empty name, so a missing
        // argument keeps the layout's default; title and text are assigned directly and show empty
        // when their keys are absent.
        if(!requireArguments().getString(TOP_IMAGE_KEY).isNullOrEmpty())
            binding.topImage.setImageDrawableFromName(requireArguments().getString(TOP_IMAGE_KEY)!!)
        if(!requireArguments().getString(BACKGROUND_KEY).isNullOrEmpty())
            binding.background.setBackgroundDrawableFromName(requireArguments().getString(BACKGROUND_KEY)!!)
        binding.textViewTitle.text = requireArguments().getString(TITLE_KEY)
        binding.textViewText.text = requireArguments().getString(TEXT_KEY)

        binding.actionButton.setOnClickListener {
            // From API 30 on, foreground location is asked first and background location afterwards
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                locationPermissionsRequest.requestForegroundLocationPermission(
                    fragment = this,
                    requestCode = LOCATION_PERMISSION_REQUEST_CODE
                )
            } else {
                // Below API 30 only the background request code is used, so its result goes to the
                // background branch of onRequestPermissionsResult and the in-app location service
                // start in the foreground branch is not reached from here.
                locationPermissionsRequest.requestBackgroundLocationPermission(
                    fragment = this,
                    requestCode = BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // There is no else branch: if foreground access is missing, nothing happens. With both
        // permissions granted, the page completes after a 500 ms delay on the main thread; with
        // only foreground access, the warning is shown.
        when {
            (locationPermissions.isForegroundLocationPermissionGranted()
                    && locationPermissions.isBackgroundLocationPermissionGranted()) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    pageCompleted()
                }
            }
            (locationPermissions.isForegroundLocationPermissionGranted()
                    && locationPermissions.isBackgroundLocationPermissionNotGranted()) -> {
                showWarning()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request codes other than the two defined below are ignored.
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                when {
                    locationPermissions.isForegroundLocationPermissionGranted() -> {
                        // The in-app location service starts as soon as foreground access is
                        // granted, before background access is decided.
                        ServiceLocatorProduction.getInAppLocationService().start(context = requireContext())
                        when {
                            // With continuous geolocation off or unconfigured, foreground access
                            // alone completes the page; otherwise background access is requested
                            // as a second step.
                            isContinuousGeolocationEnabled() -> {
                                locationPermissionsRequest.requestBackgroundLocationPermission(
                                    fragment = this,
                                    requestCode = BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE
                                )
                            }
                            else -> {
                                pageCompleted()
                            }
                        }
                    }
                    else -> {
                        showWarning()
                    }
                }
            }
            // Reached either directly below API 30 or as the second step after a foreground grant;
            // only a background grant completes the page.
            BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE -> {
                when {
                    locationPermissions.isBackgroundLocationPermissionGranted() -> {
                        pageCompleted()
                    }
                    else -> {
                        showWarning()
                    }
                }
            }
        }
    }

    /**
     * Both strings come from resources, and showWarningLayout comes from the base class.
     */
    private fun showWarning() {
        val title = getString(R.string.on_boarding_location_warning_title)
        val text = getString(R.string.on_boarding_location_warning_text)

        showWarningLayout(title = title, message = text)
    }

    private fun isContinuousGeolocationEnabled(): Boolean {
        // A missing geolocation configuration counts as disabled, so no background access is
        // requested.
        return configurationRepository.getGeolocationConfiguration()?.continuousGeolocationEnabled ?: false
    }

    /**
     * These accessors give the base class the views it works with.
     */
    override fun getTitleTextView(): TextView {
        return binding.textViewTitle
    }

    override fun getDescriptionTextView(): TextView {
        return binding.textViewText
    }

    override fun getActionButton(): MaterialButton {
        return binding.actionButton
    }

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.ON_BOARDING_LOCATION
    }

    companion object {

        /**
         * The two codes must differ, because onRequestPermissionsResult tells the requests apart
         * by them alone.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 763
        private const val BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE = 6546

        /**
         * Packs the arguments with getBundle. topImageName and background may be null, and
         * initView then keeps the layout's defaults.
         */
        fun newInstance(
            title: String,
            text: String,
            topImageName: String?,
            background: String?,
            isLast: Boolean
        ): InitialLocationPageFragment {
            val fragment =
                InitialLocationPageFragment()
            fragment.arguments = getBundle(
                title = title,
                text = text,
                topImageName = topImageName,
                backgroundDrawableName = background,
                isLast = isLast
            )
            return fragment
        }
    }
}
