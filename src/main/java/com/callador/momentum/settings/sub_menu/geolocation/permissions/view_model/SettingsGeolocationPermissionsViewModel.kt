/*
 * Backs a geolocation settings screen with text and color values for two rows: whether the device
 * location service is on, and which location permission level is granted. Each row also gets a
 * description that depends on whether continuous geolocation is enabled by configuration and is
 * both enabled and active for the user. All values are posted from private mutable fields and
 * exposed through distinct-until-changed streams, so observers receive them asynchronously and
 * only when they change. Construction fills in only the descriptions, and `update` fills in
 * everything. `create` obtains the instance through the fragment's view model store.
 */
package com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged

import ch.callador.core.configuration.use_case.geolocation.ConfigurationContinuousGeolocationEnabledUseCase
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.generic.validators.model.Validator
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.service_locator.ServiceLocatorLocation
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationStatusUseCase

import com.callador.momentum.R
import com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.factory.SettingsGeolocationPermissionsViewModelFactory

/**
 * All collaborators come from the factory. The two validators are separate: one judges the device
 * location service and the other judges the permission state.
 */
internal class SettingsGeolocationPermissionsViewModel(
    application: Application,
    private val configurationContinuousGeolocationEnabledUseCase: ConfigurationContinuousGeolocationEnabledUseCase,
    private val userContinuousGeolocationStatusUseCase: UserContinuousGeolocationStatusUseCase,
    private val deviceLocationServiceStatusValidator: Validator,
    private val locationPermissions: LocationPermissions,
    private val locationPermissionsValidator: Validator
) : AndroidViewModel(application) {

    /*
     * Location Service Status
     */

    private val _locationServiceStatus = MutableLiveData("")
    /**
     * Observers get the initial placeholder first, then only values that differ from the previous
     * one, so repeated `update` calls with unchanged state do not re-notify the UI.
     */
    val locationServiceStatus = _locationServiceStatus.distinctUntilChanged()

    /**
     * Holds a resolved color int rather than a resource id, and stays 0 until the first `update`.
     */
    private val _locationServiceColor = MutableLiveData(0)
    val locationServiceColor = _locationServiceColor.distinctUntilChanged()

    private val _locationServiceDescription = MutableLiveData("")
    val locationServiceDescription = _locationServiceDescription.distinctUntilChanged()

    /*
     * Location Permission
     */

    private val _locationPermission = MutableLiveData("")
    /**
     * Holds the label for the highest permission level that is granted.
     */
    val locationPermission = _locationPermission.distinctUntilChanged()

    private val _locationPermissionColor = MutableLiveData(0)
    val locationPermissionColor = _locationPermissionColor.distinctUntilChanged()

    private val _locationPermissionDescription = MutableLiveData("")
    val locationPermissionDescription = _locationPermissionDescription.distinctUntilChanged()

    /*
     * Initialization of ViewModel
     */

    init {

        // `Application` is itself a `Context`, so strings can be resolved during construction.
        val context: Context = application

        // Only the descriptions are set here. Status labels and colors keep their initial values
        // until `update` runs.
        updateLocationServiceDescription(context)

        updateLocationPermissionsDescription(context)

    }

    /**
     * Re-reads the service status, permission state and continuous geolocation flags on every call
     * and posts fresh values for all six streams.
     */
    fun update(context: Context) {
        updateLocationServiceStatus(context)
        updateLocationPermissions(context)
    }

    private fun updateLocationServiceStatus(context: Context) {

        // The validation result is read anew on each call and is not cached.
        when (deviceLocationServiceStatusValidator.validation.isValid) {
            true -> {
                _locationServiceStatus.postValue(context.getString(R.string.setting_on))
                _locationServiceColor.postValue(ContextCompat.getColor(context, R.color.geolocation_setting_correct))
            }
            false -> {
                _locationServiceStatus.postValue(context.getString(R.string.setting_off))
                _locationServiceColor.postValue(ContextCompat.getColor(context, R.color.geolocation_setting_error))
            }
        }

        // The description is refreshed here too, because the continuous geolocation state may have
        // changed since construction.
        updateLocationServiceDescription(context)

    }

    private fun updateLocationServiceDescription(context: Context) {

        // Depends only on the continuous geolocation flags, not on whether the service is on.
        when (isContinuousGeolocationEnabledAndActive()) {
            true -> {
                _locationServiceDescription.postValue(context.getString(R.string.location_service_setting_description_with_continuous_geolocation))
            }
            false -> {
                _locationServiceDescription.postValue(context.getString(R.string.location_service_setting_description_without_continuous_geolocation))
            }
        }

    }

    private fun updateLocationPermissions(context: Context) {

        updateLocationPermissionsLabel(context)

        updateLocationPermissionsDescription(context)

        updateLocationPermissionsColor(context)

    }

    private fun updateLocationPermissionsLabel(context: Context) {

        // Order matters. Background is checked first, so when both grants exist the label is "all
        // the time". Foreground is used only when background is absent.
        val title = when {
            locationPermissions.isBackgroundLocationPermissionGranted() -> context.getString(R.string.location_permission_all_the_time)
            locationPermissions.isForegroundLocationPermissionGranted() -> context.getString(R.string.location_permission_while_in_use)
            else -> context.getString(R.string.location_permission_not_allow)
        }

        _locationPermission.postValue(title)

    }

    private fun updateLocationPermissionsDescription(context: Context) {

        when (isContinuousGeolocationEnabledAndActive()) {
            true -> {
                _locationPermissionDescription.postValue(context.getString(R.string.location_permission_setting_description_with_continuous_geolocation))
            }
            false -> {
                _locationPermissionDescription.postValue(context.getString(R.string.location_permission_setting_description_without_continuous_geolocation))
            }
        }
    }

    private fun isContinuousGeolocationEnabledAndActive(): Boolean {
        // All three must hold, and evaluation stops at the first false. For example, if
        // configuration and the user enable it but it is not active, the result is false and the
        // "without continuous geolocation" texts are shown.
        return (configurationContinuousGeolocationEnabledUseCase.isEnabled()
                && userContinuousGeolocationStatusUseCase.isEnabled()
                && userContinuousGeolocationStatusUseCase.isActive())
    }

    private fun updateLocationPermissionsColor(context: Context) {

        // The color comes from the permission validator alone, independently of which label was
        // chosen above.
        val color = when (locationPermissionsValidator.validation.isValid) {
            true -> {
                ContextCompat.getColor(context, R.color.geolocation_setting_correct)
            }
            false -> {
                ContextCompat.getColor(context, R.color.geolocation_setting_error)
            }
        }

        _locationPermissionColor.postValue(color)

    }

    companion object {

        fun create(
            application: Application,
            fragment: Fragment,
            serviceLocator: ServiceLocator,
            serviceLocatorLocation: ServiceLocatorLocation
        ): SettingsGeolocationPermissionsViewModel {
            val factory =
                SettingsGeolocationPermissionsViewModelFactory(
                    application,
                    serviceLocator,
                    serviceLocatorLocation
                )
            // If this fragment's store already holds an instance, that instance is returned and
            // the factory is not used, so the arguments matter only on the first request.
            return ViewModelProvider(fragment, factory).get(SettingsGeolocationPermissionsViewModel::class.java)
        }

    }

}
