/*
 * Runs the creation of the mission and reports its progress and outcome through LiveData. create
 * sets the loading flag on the main thread and calls the use case on the IO dispatcher. It then
 * clears the flag and posts either the created event or, through errorHandler, the error event.
 * statusLabel is fixed at construction from the status passed in.
 */
package com.callador.momentum.intervention.creation.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.generic.event.Event
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.creation.use_case.CreateInterventionUseCase
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.creation.view_model.factory.InterventionCreationViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The creation of the mission of an intervention: the user moves to missionCreationStatus.
 */
class InterventionCreationViewModel(
    private val interventionId: Int,
    private val missionCreationStatus: AttendeesStatus,
    private val createInterventionUseCase: CreateInterventionUseCase
) : ViewModel() {

    /**
     * The label of the creation button: the status's next label, or its name.
     */
    val statusLabel: String = missionCreationStatus.labelWhenNext.text ?: missionCreationStatus.name

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorEvent = MutableLiveData<Event<Throwable>>()
    val errorEvent: LiveData<Event<Throwable>> = _errorEvent

    private val _createdEvent = MutableLiveData<Event<Int>>()
    /**
     * Carries the intervention id once the mission is created.
     */
    val createdEvent: LiveData<Event<Int>> = _createdEvent

    /**
     * Catches any failure of the launched coroutine, clears loading and posts the exception; it
     * uses postValue because it runs on an IO thread.
     */
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        _isLoading.postValue(false)
        _errorEvent.postValue(Event(exception))
    }

    fun create() {
        // Ignores presses while a creation is running. The check and the set go through value, so
        // create must be called on the main thread.
        if (_isLoading.value == true) return
        _isLoading.value = true
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            createInterventionUseCase.create(interventionId, missionCreationStatus.id)
            // Reached only when the use case returns without throwing; otherwise errorHandler runs
            // instead.
            _isLoading.postValue(false)
            _createdEvent.postValue(Event(interventionId))
        }
    }

    companion object {
        /**
         * Looks the model up through ViewModelProvider, so the factory's arguments are used only
         * the first time for a given fragment.
         */
        fun create(
            fragment: Fragment,
            interventionId: Int,
            missionCreationStatus: AttendeesStatus,
            serviceLocator: ServiceLocator
        ): InterventionCreationViewModel {
            val factory = InterventionCreationViewModelFactory(
                fragment.requireContext(), interventionId, missionCreationStatus, serviceLocator
            )
            return ViewModelProvider(fragment, factory).get(InterventionCreationViewModel::class.java)
        }
    }
}
