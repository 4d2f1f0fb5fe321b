/*
 * Builds the mission information screen's state for one intervention from the use case's
 * intervention state and the GPS location. Successful state results with data are relayed into an
 * internal LiveData. Each relayed value is written to storage, cached, and combined with the
 * latest cached user location into a display model, and each location update rebuilds that model
 * from the same cache. Loading, attendee-button and empty-message flags are mapped straight from
 * the raw state. Items the user has viewed are collected in memory and only written to storage
 * when updateViewedItemsStatus is called.
 */
package com.callador.momentum.intervention.detail.mission_information.view_model

import android.location.Location

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import ch.callador.core.generic.live_data.StateData
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.detail.enums.InterventionDetailItemType
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.model.isActive
import ch.callador.core.intervention.detail.use_case.InterventionDetailStorageUseCase
import ch.callador.core.intervention.detail.use_case.InterventionDetailUseCase
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.detail.additional_info.converter.toInterventionAdditionalInfoDisplayModel
import com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoDisplayModel
import com.callador.momentum.intervention.detail.converter.toInterventionDisplayModel
import com.callador.momentum.intervention.detail.display_model.InterventionDetailDisplayModel
import com.callador.momentum.intervention.detail.mission_information.distance.view_model.location
import com.callador.momentum.intervention.detail.mission_information.view_model.factory.InterventionDetailMissionInformationViewModelFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterventionDetailMissionInformationViewModel(
    private val interventionDetailUseCase: InterventionDetailUseCase,
    private val interventionDetailStorageUseCase: InterventionDetailStorageUseCase,
    private val locationService: GpsService,
    private val showDAE: Boolean,
    private val distanceEnabled: Boolean
) : ViewModel() {

    /**
     * Detail and location arrive from separate sources, so the latest of each is cached here and a
     * rebuild triggered by either one can use both.
     */
    private var lastReceivedInterventionDetail: InterventionDetail? = null
    private var lastReceivedUserLocation: Location? = null
    /**
     * Viewed items are kept without duplicates, in the order they were first marked.
     */
    private val missionInformationItemsViewed: MutableList<InterventionDetailItemType> = mutableListOf()
    private val additionalInfoItemsViewed: MutableList<String> = mutableListOf()

    private val _interventionMediatorLiveData: MediatorLiveData<InterventionDetail> = MediatorLiveData()
    private val _interventionDisplayModelMediatorLiveData: MediatorLiveData<InterventionDetailDisplayModel> = MediatorLiveData()

    val intervention: LiveData<InterventionDetailDisplayModel> = _interventionDisplayModelMediatorLiveData
    val additionalInfo: LiveData<InterventionDetailAdditionalInfoDisplayModel>
    val showAttendeesButton: LiveData<Boolean>
    val isLoading: LiveData<Boolean>

    /**
     * Checks if list of Additional Info is empty and if so displays no data img and message
     */
    val emptyMessageVisibility: LiveData<Boolean>
    val emptyMessageResourceName: LiveData<String>

    init {

        // Only SUCCESS states with non-null data pass through, so loading and error states never
        // clear the last shown detail.
        _interventionMediatorLiveData.addSource(interventionDetailUseCase.interventionStateLiveData()) { state ->
            if (state.status == StateData.StateDataStatus.SUCCESS) {
                state.data?.let {
                    _interventionMediatorLiveData.postValue(it)
                }
            }
        }

        _interventionDisplayModelMediatorLiveData.addSource(_interventionMediatorLiveData) { interventionDetail ->
            lastReceivedInterventionDetail = interventionDetail
            // Stores first; the rebuild then looks up the stored record by the same id, after this
            // write.
            storeInterventionDetail(interventionDetail)
            updateInterventionDisplayModel()
        }

        // A location that arrives before any detail is only cached, because the rebuild returns
        // early until a detail exists.
        _interventionDisplayModelMediatorLiveData.addSource(locationService.locationAsLiveData) { userLocation ->
            lastReceivedUserLocation = userLocation
            updateInterventionDisplayModel()
        }

        additionalInfo = Transformations.map(_interventionMediatorLiveData) { interventionDetail ->
            val additionInfoList = interventionDetailStorageUseCase.getInterventionDetail(interventionDetail.id)?.additionalInfo
            interventionDetail.toInterventionAdditionalInfoDisplayModel(additionInfoList)
        }

        showAttendeesButton = Transformations.map(interventionDetailUseCase.interventionStateLiveData()) { interventionState ->
            interventionState.status == StateData.StateDataStatus.SUCCESS && interventionState.data!!.status.isActive() && interventionState.data?.userStatus?.current?.showAttendeeList == true
        }

        isLoading = Transformations.map(interventionDetailUseCase.interventionStateLiveData()) { interventionState ->
            interventionState.status == StateData.StateDataStatus.LOADING
        }

        // Uses the fetched state's additionalInfo, not the stored list, and is false while loading
        // or on error, so the empty message only appears after a successful load.
        emptyMessageVisibility = Transformations.map(interventionDetailUseCase.interventionStateLiveData()) { interventionState ->
            interventionState.status == StateData.StateDataStatus.SUCCESS && interventionState.data?.additionalInfo.isNullOrEmpty()
        }

        emptyMessageResourceName = MutableLiveData("no_data_found")
    }

    private fun updateInterventionDisplayModel() {

        lastReceivedInterventionDetail ?: return

        // Distance is shown only when all four hold; for example, with distanceEnabled true but no
        // GPS fix yet, lastReceivedUserLocation is null and showDistance is false.
        val displayKmInsteadETA = distanceEnabled && lastReceivedInterventionDetail!!.status?.isActive() == true &&
                lastReceivedInterventionDetail!!.location() != null &&
                lastReceivedUserLocation != null

        val missionInfoDisplayModel = lastReceivedInterventionDetail!!.toInterventionDisplayModel(
            getStoredInterventionDetail(lastReceivedInterventionDetail!!.id), showDAE = showDAE, showDistance = displayKmInsteadETA
        )
        _interventionDisplayModelMediatorLiveData.postValue(missionInfoDisplayModel)
    }

    /**
     * A mapped LiveData has no value until it is observed, so this returns false before the button
     * flag is observed.
     */
    fun showAttendees(): Boolean = showAttendeesButton.value ?: false

    fun userCanDoActionsOnAttendees(): Boolean {
        // A missing state, data, user status or current status makes the comparison false.
        return interventionDetailUseCase.interventionStateLiveData().value?.data?.userStatus?.current?.type == ResolverStatusTypeEnum.MISSION_CREATED
    }

    fun fetchBy(id: Int) {
        // The result is not returned here; it reaches this ViewModel through
        // interventionStateLiveData. The job is cancelled with viewModelScope when the ViewModel
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            interventionDetailUseCase.fetchBy(id)
        }
    }

    fun setMissionInformationItemAsViewed(type: InterventionDetailItemType) {
        if (!missionInformationItemsViewed.contains(type)) {
            missionInformationItemsViewed.add(type)
        }
    }

    fun setAdditionalInfoItemAsViewed(key: String) {
        if (!additionalInfoItemsViewed.contains(key)) {
            additionalInfoItemsViewed.add(key)
        }
    }

    /**
     * Does nothing before the first detail arrives, and the marks keep accumulating until then.
     * Only the mission information list is cleared, so additional info keys are sent again on
     * later calls.
     */
    fun updateViewedItemsStatus() {
        if (lastReceivedInterventionDetail != null) {
            interventionDetailStorageUseCase.update(
                lastReceivedInterventionDetail!!, missionInformationItemsViewed, additionalInfoItemsViewed
            )
            missionInformationItemsViewed.clear()
        }
    }

    private fun storeInterventionDetail(interventionDetail: InterventionDetail) {
        interventionDetailStorageUseCase.update(interventionDetail)
    }

    private fun getStoredInterventionDetail(interventionId: Int): InterventionDetail? {
        return interventionDetailStorageUseCase.getInterventionDetail(interventionId)
    }

    companion object {

        /**
         * ViewModelProvider returns the instance already held for this fragment if there is one,
         * so the factory and interventionId only matter on first creation.
         */
        fun create(fragment: Fragment, interventionId: Int, serviceLocator: ServiceLocator): InterventionDetailMissionInformationViewModel {
            val viewModelFactory = InterventionDetailMissionInformationViewModelFactory(fragment.requireContext(), interventionId, serviceLocator)
            return ViewModelProvider(fragment, viewModelFactory).get(InterventionDetailMissionInformationViewModel::class.java)
        }

        fun getFrom(parentFragment: Fragment): InterventionDetailMissionInformationViewModel? {
            return try {
                // No factory is given, so this only succeeds when the fragment's store already
                // holds an instance. Otherwise the default factory cannot build this class,
                // because its constructor takes arguments, and the exception becomes null.
                ViewModelProvider(parentFragment).get(InterventionDetailMissionInformationViewModel::class.java)
            } catch (e: Exception) {
                null
            }
        }

    }

}
