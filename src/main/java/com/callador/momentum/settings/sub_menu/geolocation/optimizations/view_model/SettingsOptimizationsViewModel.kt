/*
 * Turns the current results of three validators into on/off text and a color for each of
 * background data, battery optimization and power save, exposed as LiveData that the data-bound
 * layout observes. update is the only path that changes these values, and the fragment calls it
 * repeatedly. Each LiveData goes through distinctUntilChanged, so a repeated identical result does
 * not notify observers again. Two Boolean flags, for background data and auto-start handling, are
 * read once at construction and never refreshed. Instances come from create, which goes through
 * ViewModelProvider so the fragment gets the same instance back while its store lives.
 */
package com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageNeedToBeHandledByOSVersionUseCase
import ch.callador.core.generic.util.AppAutoStart
import ch.callador.core.generic.validators.model.Validator
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.service_locator.ServiceLocatorDevice
import com.callador.momentum.R
import com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.factory.SettingsOptimizationsViewModelFactory

/**
 * The context is used only during construction, for the auto-start check, and is not kept.
 */
class SettingsOptimizationsViewModel (
        context: Context,
        dataBackgroundUsageNeedToBeHandledByOSVersionUseCase: DataBackgroundUsageNeedToBeHandledByOSVersionUseCase,
        private val dataBackgroundRestrictionValidator: Validator,
        private val unrestrictedBatteryUsageValidator: Validator,
        private val powerSaveModeValidator: Validator,
        appAutoStart: AppAutoStart
) : ViewModel() {

    /**
     * The text and color fields keep these initial values until the first update is delivered to
     * observers.
     */
    private val _isIgnoringBatteryOptimizations: MutableLiveData<String> = MutableLiveData("")
    val isIgnoringBatteryOptimizations: LiveData<String> = _isIgnoringBatteryOptimizations.distinctUntilChanged()

    private val _isIgnoringBatteryOptimizationsColor: MutableLiveData<Int> = MutableLiveData(0)
    val isIgnoringBatteryOptimizationsColor: LiveData<Int> = _isIgnoringBatteryOptimizationsColor.distinctUntilChanged()

    private val _isPowerSaveOptimizations: MutableLiveData<String> = MutableLiveData("")
    val isPowerSaveOptimizations: LiveData<String> = _isPowerSaveOptimizations.distinctUntilChanged()

    private val _isPowerSaveOptimizationsColor: MutableLiveData<Int> = MutableLiveData(0)
    val isPowerSaveOptimizationsColor: LiveData<Int> = _isPowerSaveOptimizationsColor.distinctUntilChanged()

    /**
     * Fixed for the life of this instance: update does not touch this flag or
     * needToHandleAutoStart.
     */
    private val _needToHandleDataBackgroundRestriction: MutableLiveData<Boolean> = MutableLiveData(dataBackgroundUsageNeedToBeHandledByOSVersionUseCase.isNeeded())
    val needToHandleDataBackgroundRestriction: LiveData<Boolean> = _needToHandleDataBackgroundRestriction.distinctUntilChanged()

    private val _isIgnoringBackgroundDataRestrictions: MutableLiveData<String> = MutableLiveData("")
    val isIgnoringBackgroundDataRestrictions: LiveData<String> = _isIgnoringBackgroundDataRestrictions.distinctUntilChanged()

    private val _isIgnoringBackgroundDataRestrictionsColor: MutableLiveData<Int> = MutableLiveData(0)
    val isIgnoringBackgroundDataRestrictionsColor: LiveData<Int> = _isIgnoringBackgroundDataRestrictionsColor.distinctUntilChanged()

    private val _needToHandleAutoStart: MutableLiveData<Boolean> = MutableLiveData(appAutoStart.needToBeHandled(context))
    val needToHandleAutoStart: LiveData<Boolean> = _needToHandleAutoStart.distinctUntilChanged()

    /**
     * The three steps each write only their own fields, so they do not depend on one another. Each
     * step uses postValue, so observers see the new values on a later main-thread turn rather than
     * when update returns.
     */
    fun update(context:Context){
        updateDataRestriction(context)
        updateBattery(context)
        updatePowerSave(context)
    }

    private fun updateDataRestriction(context:Context){
        // An invalid result here uses the error color, while the battery and power save steps use
        // the warning color.
        if (dataBackgroundRestrictionValidator.validation.isValid){
            _isIgnoringBackgroundDataRestrictions.postValue(context.getString(R.string.setting_on))
            _isIgnoringBackgroundDataRestrictionsColor.postValue(ContextCompat.getColor(context, R.color.geolocation_setting_correct))
        } else {
            _isIgnoringBackgroundDataRestrictions.postValue(context.getString(R.string.setting_off))
            _isIgnoringBackgroundDataRestrictionsColor.postValue(ContextCompat.getColor(context, R.color.geolocation_setting_error))
        }
    }

    private fun updateBattery(context:Context){
        // For example, if the validator reports invalid, the text becomes setting_off with the
        // warning color. On the next poll, an identical result is dropped by distinctUntilChanged.
        if (unrestrictedBatteryUsageValidator.validation.isValid){
            _isIgnoringBatteryOptimizations.postValue(context.getString(R.string.setting_on))
            _isIgnoringBatteryOptimizationsColor.postValue(ContextCompat.getColor(context, R.color.geolocation_setting_correct))
        } else {
            _isIgnoringBatteryOptimizations.postValue(context.getString(R.string.setting_off))
            _isIgnoringBatteryOptimizationsColor.postValue(ContextCompat.getColor(context, R.color.geolocation_setting_warning))
        }
    }

    // A valid power save validation means power save mode is off
    private fun updatePowerSave(context:Context){
        // The strings are the reverse of the other two steps: valid posts setting_off and invalid
        // posts setting_on. The colors still follow validity, correct for valid and warning for
        // invalid.
        if (powerSaveModeValidator.validation.isValid){
            _isPowerSaveOptimizations.postValue(context.getString(R.string.setting_off))
            _isPowerSaveOptimizationsColor.postValue(ContextCompat.getColor(context, R.color.geolocation_setting_correct))
        } else {
            _isPowerSaveOptimizations.postValue(context.getString(R.string.setting_on))
            _isPowerSaveOptimizationsColor.postValue(ContextCompat.getColor(context, R.color.geolocation_setting_warning))
        }
    }

    companion object {
        fun create(fragment: Fragment,
                   serviceLocator: ServiceLocator,
                   serviceLocatorDevice: ServiceLocatorDevice): SettingsOptimizationsViewModel {

            // The factory is used only when the fragment's ViewModelStore holds no instance yet.
            // Because requireContext is called, the fragment must be attached when create runs.
            return ViewModelProvider(
                    fragment,
                    SettingsOptimizationsViewModelFactory(
                            context = fragment.requireContext(),
                            serviceLocator = serviceLocator,
                            serviceLocatorDevice= serviceLocatorDevice
                    )
            ).get(SettingsOptimizationsViewModel::class.java)
        }
    }
}
