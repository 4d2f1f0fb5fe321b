/*
 * Exposes one intervention's attendees to the UI as LiveData, together with loading, empty-list
 * and error flags, each passed through distinctUntilChanged. The attendee list and the empty flag
 * both map the use case's attendees LiveData, so they update whenever fetchBy makes the use case
 * load data. fetchBy sets the loading and error flags with postValue, and fetchErrorHandler
 * handles a failed fetch. Instances come from create, and clearing the view model destroys the
 * shared collaborators repository.
 */
package com.callador.momentum.intervention.attendees.collaborators.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import ch.callador.api.collaborators.repository.ApiCollaboratorsRepository
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.core.intervention.attendees.use_case.attendees.AttendeesUseCase
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.service_locator.shared.SharedInstances
import com.callador.momentum.intervention.attendees.collaborators.view_model.factory.CollaboratorsViewModelFactory
import com.callador.momentum.intervention.attendees.list.attendees.converter.toAttendeesDisplayModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollaboratorsViewModel constructor(
    private val attendeesUseCase: AttendeesUseCase
) : ViewModel() {

    // Stops the loading state and shows the error message when fetching fails
    private val fetchErrorHandler = CoroutineExceptionHandler { _, _ ->
        _isLoading.postValue(false)
        _errorMessageVisibility.postValue(true)
    }

    /**
     * Transformations.map is lazy: the conversion runs only while this LiveData has an observer.
     */
    val attendees: LiveData<List<AttendeeDisplayModel>> =
        Transformations.map(attendeesUseCase.attendeesLiveData()) { attendees ->
            attendees.toAttendeesDisplayModel()
        }.distinctUntilChanged()

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading.distinctUntilChanged()

    /**
     * Each new list from the use case also hides the error message, so a later successful load
     * clears an earlier failure; a null or empty list yields true.
     */
    val emptyMessageVisibility: LiveData<Boolean> =
        Transformations.map(attendeesUseCase.attendeesLiveData()) { attendees ->
            _errorMessageVisibility.postValue(false)
            attendees.isNullOrEmpty()
        }.distinctUntilChanged()

    private val _errorMessageVisibility: MutableLiveData<Boolean> = MutableLiveData(false)

    val errorMessageVisibility: LiveData<Boolean> = _errorMessageVisibility.distinctUntilChanged()

    /**
     * The two resource names are constants that never change after construction.
     */
    val emptyMessageResourceName: LiveData<String> =
        MutableLiveData("no_data_found").distinctUntilChanged()

    val errorMessageResourceName: LiveData<String> =
        MutableLiveData("generic_error").distinctUntilChanged()


    companion object {

        fun create(
            fragment: Fragment,
            serviceLocator: ServiceLocator,
            interventionId: Int
        ): CollaboratorsViewModel {
            // ViewModelProvider returns the instance this fragment already holds if there is one,
            // so the factory and interventionId only matter on first creation.
            return ViewModelProvider(
                fragment,
                CollaboratorsViewModelFactory(
                    fragment.requireContext(),
                    serviceLocator,
                    interventionId
                )
            ).get(CollaboratorsViewModel::class.java)
        }

    }

    override fun onCleared() {
        super.onCleared()
        SharedInstances.destroyInstanceOf(ApiCollaboratorsRepository::class.java)
    }

    fun fetchBy(interventionId: Int) {
        _isLoading.postValue(true)
        // postValue is needed because this body runs on an IO thread; if the fetch throws, the two
        // posts below are skipped and fetchErrorHandler runs instead.
        viewModelScope.launch(Dispatchers.IO + fetchErrorHandler) {
            attendeesUseCase.fetchEventsAttendeesBy(interventionId)
            _isLoading.postValue(false)
            _errorMessageVisibility.postValue(false)
        }
    }

}
