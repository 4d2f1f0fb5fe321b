/*
 * Turns an intervention's location and the device's GPS position into the distance text on the
 * intervention detail screen, plus an optional route time. Intervention updates and location
 * updates both feed one MediatorLiveData, and each update stores the latest value and calls
 * calculateDistance. A flag fixed at construction makes calculateDistance use either a route
 * lookup through GetInterventionRouteUseCase or a straight-line distance. The route lookup runs in
 * an IO coroutine and posts titles, distance and time; any exception there falls back to the
 * straight-line path, which clears the time fields.
 */
package com.callador.momentum.intervention.detail.mission_information.distance.view_model

import android.app.Application
import android.location.Location

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import ch.callador.core.generic.live_data.StateData
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.use_case.InterventionDetailUseCase
import ch.callador.core.intervention.routes.model.Route
import ch.callador.core.intervention.routes.use_case.GetInterventionRouteUseCase
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.R
import com.callador.momentum.generic.extensions.model.asString
import com.callador.momentum.generic.utils.DistanceUtils
import com.callador.momentum.generic.utils.hasZeroCoordinates
import com.callador.momentum.intervention.detail.mission_information.distance.view_model.factory.InterventionDetailDistanceViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterventionDetailDistanceViewModel(application: Application,
                                          interventionDetailUseCase: InterventionDetailUseCase,
                                          locationService: GpsService,
                                          private val getInterventionRouteUseCase: GetInterventionRouteUseCase,
                                          private val useGoogleDirections: Boolean
): AndroidViewModel(application) {

    /**
     * Latest successfully loaded intervention; it keeps its previous value while the use case
     * reports other states.
     */
    private var _intervention: InterventionDetail? = null
    /**
     * Destination of the last route fetched to the end; it is set only after a lookup finishes, so
     * a failed lookup is tried again on the next update.
     */
    private var _lastInterventionLocation: Location? = null
    private var _userLocation: Location? = null

    /**
     * Observes both input sources and also publishes the distance; LiveData observes the sources
     * only while the distance has active observers.
     */
    private val _distanceMediatorLiveData = MediatorLiveData<String>()
    val distance: LiveData<String> get() = _distanceMediatorLiveData

    private val _distanceTitle = MutableLiveData("")
    val distanceTitle: LiveData<String> get() = _distanceTitle

    /**
     * Null whenever the straight-line result is shown, so the UI gets no route time then.
     */
    private val _estimateTimeTitle = MutableLiveData<String?>(null)
    val estimateTimeTitle: LiveData<String?> get() = _estimateTimeTitle

    private val _estimateTime = MutableLiveData<String?>(null)
    val estimateTime: LiveData<String?> get() = _estimateTime

    // Falls back to the straight-line distance if the route can't be fetched
    private val fetchDistanceErrorHandler = CoroutineExceptionHandler { _, _ ->
        calculateByEyesight()
    }

    companion object {
        fun create(application: Application,
                   fragment: Fragment,
                   interventionId: Int,
                   serviceLocator: ServiceLocator): InterventionDetailDistanceViewModel {
            val context = fragment.requireContext()
            val factory = InterventionDetailDistanceViewModelFactory(
                application,
                context,
                interventionId,
                serviceLocator
            )
            // Scoped to the fragment's ViewModelStore, so the factory runs only when that store
            // holds no instance yet.
            return ViewModelProvider(fragment, factory)[InterventionDetailDistanceViewModel::class.java]
        }
    }

    init {
        // Loading and error states are ignored; only a successful, non-null result replaces the
        // stored intervention and triggers a recalculation.
        _distanceMediatorLiveData.addSource(interventionDetailUseCase.interventionStateLiveData()) {
            if (it.status == StateData.StateDataStatus.SUCCESS && it.data != null) {
                it.data?.let { data ->
                    _intervention = data
                }
                calculateDistance()
            }
        }
        // Each location update overwrites the stored user position; while it is null, both
        // calculations return early.
        _distanceMediatorLiveData.addSource(locationService.locationAsLiveData) {
            _userLocation = it
            calculateDistance()
        }

        // Initial title, shown before any distance has been calculated.
        _distanceTitle.postValue(application.getString(R.string.intervention_distance_detail))
    }

    private fun calculateDistance() {
        if (useGoogleDirections) {
            calculateByGoogleDirections()
        }
        else {
            calculateByEyesight()
        }
    }

    private fun calculateByGoogleDirections() {
        val intervention = _intervention ?: return
        val destination = intervention.location() ?: return
        val from = _userLocation ?: return
        if (destination.hasZeroCoordinates()) return
        // Once a route has been fetched for these coordinates, later user-location updates don't
        // fetch again until the intervention's latitude or longitude differs from the last fetched
        // destination.
        if (interventionLocationIsNotChanged(intervention)) return

        viewModelScope.launch(Dispatchers.IO + fetchDistanceErrorHandler) {
            val route: Route = getInterventionRouteUseCase.get(destination, from)
            val context = getApplication<Application>().applicationContext
            // An empty modes list throws here, and the error handler then shows the straight-line
            // distance instead.
            val routeModeAsString = route.modes.first().asString(context)

            _distanceTitle.postValue(context.getString(R.string.intervention_google_distance_title) + " " + routeModeAsString)
            _distanceMediatorLiveData.postValue(DistanceUtils.distanceAsString(route.distanceMeters))

            _estimateTimeTitle.postValue(context.getString(R.string.intervention_google_time_title) + " " + routeModeAsString)
            _estimateTime.postValue("${route.durationSeconds / 60} min")

            // Recorded last, so a lookup that throws earlier leaves the guard open for the next
            // update.
            _lastInterventionLocation = destination
        }
    }

    /**
     * Both coordinates must match the stored ones; before any fetch the comparisons are against
     * null, so an intervention with coordinates counts as changed.
     */
    private fun interventionLocationIsNotChanged(intervention: InterventionDetail) =
        intervention.latitude == _lastInterventionLocation?.latitude &&
            intervention.longitude == _lastInterventionLocation?.longitude

    private fun calculateByEyesight() {
        val intervention = _intervention ?: return
        val to = intervention.location() ?: return
        val from = _userLocation ?: return
        if (to.hasZeroCoordinates()) return

        val distanceAsString = DistanceUtils.distanceAsString(to, from)

        // Resets the title, which a route lookup may have set earlier.
        _distanceTitle.postValue(getApplication<Application>().getString(R.string.intervention_distance_detail))
        _distanceMediatorLiveData.postValue(distanceAsString)

        // Clearing both time fields tells observers that no route estimate is available.
        _estimateTimeTitle.postValue(null)
        _estimateTime.postValue(null)
    }

}

// The intervention's coordinates as a Location, or null if either is missing
fun InterventionDetail.location(): Location? {
    val latitude = latitude ?: return null
    val longitude = longitude ?: return null
    return Location("").apply {
        this.latitude = latitude
        this.longitude = longitude
    }
}
