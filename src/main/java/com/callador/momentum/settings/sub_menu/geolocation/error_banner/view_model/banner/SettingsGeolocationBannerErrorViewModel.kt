/*
 * Holds the text of the geolocation error banner as LiveData and picks between an "off" and an
 * "on" message. The message is chosen again only when the user's continuous-geolocation active
 * flag emits. The configuration flag and the user status are read at that moment, so a change to
 * either of them alone does not update the text. Visibility comes from the base class. The
 * companion reuses an activity-scoped instance, or builds one through the factory from the service
 * locator.
 */
package com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import ch.callador.core.configuration.use_case.geolocation.ConfigurationContinuousGeolocationEnabledUseCase
import ch.callador.core.generic.validators.model.Validator
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.user.authentication.use_case.IsUserAuthenticatedUseCase
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationIsActiveUseCase
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationStatusUseCase
import com.callador.momentum.R
import com.callador.momentum.generic.extensions.context
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.BaseSettingsGeolocationBannerErrorViewModel
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.factory.SettingsGeolocationBannerErrorViewModelFactory

class SettingsGeolocationBannerErrorViewModel(
    application: Application,
    isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase,
    userContinuousGeolocationIsActiveUseCase: UserContinuousGeolocationIsActiveUseCase,
    userContinuousGeolocationStatusUseCase: UserContinuousGeolocationStatusUseCase,
    configurationContinuousGeolocationEnabledUseCase: ConfigurationContinuousGeolocationEnabledUseCase,
    deviceLocationServiceStatusValidator: Validator,
    locationPermissionsValidator: Validator,
    unrestrictedBatteryUsageValidator: Validator,
    powerSaveModeValidator: Validator,
    dataBackgroundRestrictionValidator: Validator
) : BaseSettingsGeolocationBannerErrorViewModel(
    application,
    isUserAuthenticatedUseCase,
    deviceLocationServiceStatusValidator,
    locationPermissionsValidator,
    unrestrictedBatteryUsageValidator,
    powerSaveModeValidator,
    dataBackgroundRestrictionValidator
) {

    /**
     * Fed by a single source, the active flag. It receives values through postValue, so they reach
     * observers on the main thread, and the last of several quick posts wins.
     */
    private val _messageMediatorLiveData = MediatorLiveData<String>()
    /**
     * Several branches post the same "off" string, so filtering repeats stops observers from being
     * notified again with identical text.
     */
    val message = _messageMediatorLiveData.distinctUntilChanged()

    /**
     * Reads the base-class value directly and keeps no state of its own.
     */
    fun isVisible() = isBannerVisible

    init {
        // A MediatorLiveData watches its sources only while it has active observers, so this block
        // runs only while the message is observed.
        _messageMediatorLiveData.addSource(userContinuousGeolocationIsActiveUseCase.isActiveLiveData()) {
            when {
                // The checks run in order, and the first false condition selects the off message.
                // For example, with configuration enabled, user status disabled and the flag true,
                // the second branch posts the off message.
                !configurationContinuousGeolocationEnabledUseCase.isEnabled() -> {
                    _messageMediatorLiveData.postValue(context.getString(R.string.geolocation_banner_errors_geolocation_off_message))
                }
                !userContinuousGeolocationStatusUseCase.isEnabled() -> {
                    _messageMediatorLiveData.postValue(context.getString(R.string.geolocation_banner_errors_geolocation_off_message))
                }
                // `it` is the Boolean just emitted by the active-flag source.
                !it -> {
                    _messageMediatorLiveData.postValue(context.getString(R.string.geolocation_banner_errors_geolocation_off_message))
                }
                else -> {
                    // Reached only when the configuration flag, the user status and the emitted
                    // flag are all true.
                    _messageMediatorLiveData.postValue(context.getString(R.string.geolocation_banner_errors_geolocation_on_message))
                }
            }
        }
    }

    companion object {
        fun getOrCreate(
            activity: FragmentActivity,
            serviceLocator: ServiceLocator
        ): SettingsGeolocationBannerErrorViewModel {
            // A null result means no instance exists in this activity yet, so the factory-backed
            // path builds one.
            return getFrom(activity)
                ?: create(activity, serviceLocator)
        }

        private fun create(
            activity: FragmentActivity,
            serviceLocator: ServiceLocator
        ): SettingsGeolocationBannerErrorViewModel {
            // The activity is the owner, so every fragment of the same activity that calls
            // getOrCreate gets this one instance.
            return ViewModelProvider(
                activity,
                SettingsGeolocationBannerErrorViewModelFactory(activity, serviceLocator)
            ).get(SettingsGeolocationBannerErrorViewModel::class.java)
        }

        // Without the factory the provider fails unless the view model already exists
        private fun getFrom(activity: FragmentActivity): SettingsGeolocationBannerErrorViewModel? {
            // Any exception becomes null, which lets getOrCreate fall through to create.
            return try {
                ViewModelProvider(activity)
                    .get(SettingsGeolocationBannerErrorViewModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
