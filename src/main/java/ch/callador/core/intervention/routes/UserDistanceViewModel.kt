/*
 * Fetches a route between two locations through the injected use case and exposes the result, a
 * loading flag and an error flag as LiveData. fetchDistanceFrom raises loading, clears error, runs
 * the use case on the IO dispatcher and posts a display model. Any exception goes to the coroutine
 * handler, which clears loading and sets error. The companion obtains the instance through a
 * fragment-scoped ViewModelProvider.
 */
package ch.callador.core.intervention.routes

import android.location.Location

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import ch.callador.core.intervention.routes.display_model.RouteDisplayModel
import ch.callador.core.intervention.routes.factory.UserDistanceViewModelFactory
import ch.callador.core.intervention.routes.use_case.GetInterventionRouteUseCase
import ch.callador.core.service_locator.ServiceLocator

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserDistanceViewModel(
    private val getInterventionRouteUseCase: GetInterventionRouteUseCase
) : ViewModel() {
  private val _userRoute: MutableLiveData<RouteDisplayModel> = MutableLiveData()
  val userRoute: LiveData<RouteDisplayModel> = _userRoute

  internal val _isLoading = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> = _isLoading

  internal val _isError = MutableLiveData<Boolean>()
  val isError: LiveData<Boolean> = _isError

  /**
   * Flags are posted before launching, so observers see loading even if the coroutine fails at
   * once. postValue is needed because the body runs off the main thread.
   */
  fun fetchDistanceFrom(from: Location, to: Location) {
    _isLoading.postValue(true)
    _isError.postValue(false)
    viewModelScope.launch(Dispatchers.IO + fetchDistanceErrorHandler) {
      val route = getInterventionRouteUseCase.get(from, to)

      // Only the first transport mode is kept; an empty modes list makes first() throw, which ends
      // in the error handler.
      val model = RouteDisplayModel(
          route.distanceMeters,
          route.durationSeconds,
          route.modes.first()
      )
      _userRoute.postValue(model)
      _isLoading.postValue(false)
    }
  }

  // Ends loading and flags the error when fetching the route fails
  private val fetchDistanceErrorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
    _isLoading.postValue(false)
    _isError.postValue(true)
  }

  companion object {
    /**
     * ViewModelProvider returns the same instance for this fragment on later calls instead of
     * building a new one.
     */
    fun create(fragment: Fragment, serviceLocator: ServiceLocator): UserDistanceViewModel {
      val context = fragment.requireContext()
      val viewModelFactory = UserDistanceViewModelFactory(context, serviceLocator)
      return ViewModelProvider(fragment, viewModelFactory).get(UserDistanceViewModel::class.java)
    }
  }
}
