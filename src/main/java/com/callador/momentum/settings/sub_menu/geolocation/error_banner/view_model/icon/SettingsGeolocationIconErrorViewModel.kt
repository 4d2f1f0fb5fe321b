/*
 * Gives the geolocation settings icon a colour: the error colour, the warning colour, or black. It
 * copies the latest values of the base class's hasSomeError and hasSomeWarning into fields and
 * works out the colour again on each emission. Errors take precedence over warnings. Visibility
 * also comes from the base class. Instances are scoped to a fragment through the companion's
 * create.
 */
package com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.icon

import android.app.Application
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import ch.callador.core.generic.validators.model.Validator
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.user.authentication.use_case.IsUserAuthenticatedUseCase
import com.callador.momentum.R
import com.callador.momentum.generic.extensions.context
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.BaseSettingsGeolocationBannerErrorViewModel
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.icon.factory.SettingsGeolocationIconErrorViewModelFactory

class SettingsGeolocationIconErrorViewModel(
    application: Application,
    isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase,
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
     * Delegates to the base-class icon visibility.
     */
    fun isVisible() = isIconVisible

    /**
     * Both fields start false, so until a source emits, its state counts as absent.
     */
    private var hasErrors = false
    private var hasWarnings = false

    /**
     * Each source writes its own field and then calls the shared recompute, so the colour always
     * reflects both inputs, not only the one that just changed.
     */
    private val _colorMediatorLiveData = MediatorLiveData<Int>().apply {
        addSource(hasSomeError) {
            hasErrors = it
            updateIconColor()
        }
        addSource(hasSomeWarning) {
            hasWarnings = it
            updateIconColor()
        }
    }
    /**
     * A warning update that arrives while an error is present posts the same error colour again,
     * and this filter keeps that from reaching observers.
     */
    val color = _colorMediatorLiveData.distinctUntilChanged()

    /**
     * Worked cases: error and warning both true gives the error colour, only a warning gives the
     * warning colour, and neither gives black.
     */
    private fun updateIconColor() {
        when {
            hasErrors -> {
                // The theme argument is null, so the colour resource is resolved without a theme.
                _colorMediatorLiveData.postValue(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.geolocation_setting_error,
                        null
                    )
                )
            }
            hasWarnings -> {
                _colorMediatorLiveData.postValue(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.geolocation_setting_warning,
                        null
                    )
                )
            }
            else -> {
                // A fixed constant, not a resource, so it does not follow the resource colours
                // used above.
                _colorMediatorLiveData.postValue(Color.BLACK)
            }
        }
    }

    companion object {
        /**
         * The fragment is the owner, so an existing instance in its store is returned and the
         * factory runs only when none exists.
         */
        fun create(
            fragment: Fragment,
            serviceLocator: ServiceLocator
        ): SettingsGeolocationIconErrorViewModel {
            // requireContext throws if the fragment is not attached, so call this only after
            // attachment.
            val context = fragment.requireContext()
            return ViewModelProvider(
                fragment,
                SettingsGeolocationIconErrorViewModelFactory(context, serviceLocator)
            ).get(SettingsGeolocationIconErrorViewModel::class.java)
        }
    }
}
