/*
 * Decides whether the geolocation error banner and its icon are visible, based on five validators
 * and the user's authentication state. The error, warning and collapse flags, the polling flag and
 * the main-thread handler live in the companion, so every instance shares them, while each
 * instance keeps its own mediator outputs. Construction wires the mediators and posts a first
 * check, and startPolling re-runs the validators every five seconds until stopPolling.
 */
package com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import ch.callador.core.generic.validators.model.Validator
import ch.callador.core.user.authentication.use_case.IsUserAuthenticatedUseCase

abstract class BaseSettingsGeolocationBannerErrorViewModel(
  application: Application,
  private val isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase,
  private val deviceLocationServiceStatusValidator: Validator,
  private val locationPermissionsValidator: Validator,
  private val unrestrictedBatteryUsageValidator: Validator,
  private val powerSaveModeValidator: Validator,
  private val dataBackgroundRestrictionValidator: Validator,
): AndroidViewModel(application) {

  companion object {
    private const val REFRESH_TIME = 5000L

    /**
     * Because this flag is shared, only one polling loop runs however many instances call
     * startPolling.
     */
    private var pollingIsWorking: Boolean = false

    private val _hasBeenCollapsed = MutableLiveData<Boolean>(false)
    private val hasBeenCollapsed = _hasBeenCollapsed.distinctUntilChanged()

    private val _hasSomeError = MutableLiveData<Boolean>(false)
    @JvmStatic
    protected val hasSomeError: LiveData<Boolean> = _hasSomeError.distinctUntilChanged()

    private val _hasSomeWarning = MutableLiveData<Boolean>(false)
    @JvmStatic
    protected val hasSomeWarning: LiveData<Boolean> = _hasSomeWarning.distinctUntilChanged()

    // A newly appearing error re-expands a collapsed banner
    private val hasSomeErrorTransformation = hasSomeError.distinctUntilChanged().map {
      // The mapped value is Unit and only signals the mediators; like any map, it runs only while
      // observed, here through addSource.
      if (it) {
        _hasBeenCollapsed.postValue(false)
      }
    }

    private val handler = Handler(Looper.getMainLooper())
  }

  private val _isBannerVisible = MediatorLiveData<Boolean>()
  private val _isIconVisible = MediatorLiveData<Boolean>()

  protected val isBannerVisible: LiveData<Boolean> = _isBannerVisible.distinctUntilChanged()
  protected val isIconVisible: LiveData<Boolean> = _isIconVisible.distinctUntilChanged()

  init {
    // Each source is only a trigger, since the handlers re-read the shared state instead of the
    // emitted value.
    _isBannerVisible.addSource(hasBeenCollapsed) { handleBannerVisibilityObservable() }
    _isBannerVisible.addSource(hasSomeErrorTransformation) { handleBannerVisibilityObservable() }
    _isBannerVisible.addSource(isUserAuthenticatedUseCase.isAuthenticatedLiveData()) { handleBannerVisibilityObservable() }

    _isIconVisible.addSource(hasBeenCollapsed) { handleIconVisibilityObservable() }
    _isIconVisible.addSource(hasSomeErrorTransformation) { handleIconVisibilityObservable() }
    _isIconVisible.addSource(hasSomeWarning) { handleIconVisibilityObservable() }
    _isIconVisible.addSource(isUserAuthenticatedUseCase.isAuthenticatedLiveData()) { handleIconVisibilityObservable() }

    // Init checking errors conditions
    checkErrors()
  }

  fun collapse() {
    _hasBeenCollapsed.postValue(true)
  }

  /**
   * For example, an authenticated user with an error and no collapse gives true; after collapse()
   * it gives false until a new error posts collapsed back to false.
   */
  private fun handleBannerVisibilityObservable() {
    val hasSomeError = _hasSomeError.value ?: false
    val hasBeenCollapsed = _hasBeenCollapsed.value ?: false
    val isUserAuthenticated = isUserAuthenticatedUseCase.isAuthenticated()

    _isBannerVisible.postValue(
      isUserAuthenticated && hasSomeError && !hasBeenCollapsed
    )
  }

  /**
   * Collapsing does not hide the icon; a restricted battery alone is a warning, so the icon shows
   * while the banner stays hidden.
   */
  private fun handleIconVisibilityObservable() {
    val hasSomeError = _hasSomeError.value ?: false
    val hasSomeWarning = _hasSomeWarning.value ?: false
    val isUserAuthenticated = isUserAuthenticatedUseCase.isAuthenticated()

    _isIconVisible.postValue(
      isUserAuthenticated && (hasSomeError || hasSomeWarning)
    )
  }

  /**
   * Location service, permissions and background data restriction count as errors, while battery
   * usage and power save mode count only as warnings; postValue applies the results later on the
   * main thread.
   */
  private fun checkErrors() {
    _hasSomeError.postValue(
      !deviceLocationServiceStatusValidator.validation.isValid ||
        !locationPermissionsValidator.validation.isValid ||
        !dataBackgroundRestrictionValidator.validation.isValid
    )

    _hasSomeWarning.postValue(
      !unrestrictedBatteryUsageValidator.validation.isValid ||
        !powerSaveModeValidator.validation.isValid
    )
  }

  fun startPolling() {
    if (!pollingIsWorking) {
      pollingIsWorking = true

      // The runnable holds this instance and checks its validators at once, then re-posts itself
      // every REFRESH_TIME milliseconds.
      handler.postDelayed(object : Runnable {
        override fun run() {
          checkErrors()
          handler.postDelayed(this, REFRESH_TIME) // Poll every 5 seconds
        }
      }, 0)
    }
  }

  fun stopPolling() {
    if (pollingIsWorking) {
      // A null token removes every pending callback on the shared handler, which ends the loop
      // whichever instance started it.
      handler.removeCallbacksAndMessages(null)
      pollingIsWorking = false
    }
  }
}
