/*
 * Merges the repository's first-name and last-name LiveData into one display name and exposes the
 * certificate expiration with blank values turned into null. Both name sources feed one
 * MediatorLiveData, and each update rebuilds the full name from the new value plus the other
 * source's current value. The model is obtained through a ViewModelProvider with a factory built
 * from the fragment's context and a service locator.
 */
package com.callador.momentum.user.profile.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.user.profile.repository.UserProfileRepository
import com.callador.momentum.user.profile.view_model.factory.UserProfileViewModelFactory

class UserProfileViewModel(userProfileRepository: UserProfileRepository) :
    ViewModel() {

    private val _nameMediatorLiveData = MediatorLiveData<String>()
    val certificateExpiration: LiveData<String>
    fun name(): LiveData<String> = _nameMediatorLiveData

    init {
        // Each source callback reads the other LiveData's current value, so a change to either
        // name recomputes the whole name.
        _nameMediatorLiveData.addSource(userProfileRepository.firstNameLiveData()) {
            postValueToNameMediator(
                it,
                userProfileRepository.lastNameLiveData().value
            )
        }
        _nameMediatorLiveData.addSource(userProfileRepository.lastNameLiveData()) {
            postValueToNameMediator(
                userProfileRepository.firstNameLiveData().value,
                it
            )
        }
        // When the repository returns no LiveData, an empty MutableLiveData is mapped instead, so
        // the field is never null but never emits.
        certificateExpiration =
            Transformations.map(userProfileRepository.certificateExpirationLiveData() ?: MutableLiveData()) {
                // Blank strings become null, so an empty or whitespace-only expiration is treated
                // as absent.
                if (it.isNullOrBlank()) null
                else it
            }
    }

    /**
     * Examples: ("Anna", null) gives "Anna", ("  ", "Meier") gives "Meier", ("Anna", "Meier")
     * gives "Anna Meier", and both blank gives null; postValue delivers the result on the main
     * thread later.
     */
    private fun postValueToNameMediator(firstName: String?, lastName: String?) {
        if (firstName.isNullOrBlank() && lastName.isNullOrBlank()) {
            _nameMediatorLiveData.postValue(null)
        } else {
            val firstNameValid =
                if (firstName.isNullOrBlank()) ""
                else firstName
            val fullName =
                if (lastName.isNullOrBlank()) firstNameValid
                else if (firstNameValid.isBlank()) lastName
                else "$firstNameValid $lastName"
            _nameMediatorLiveData.postValue(fullName)
        }
    }

    companion object {
        fun create(fragment: Fragment, serviceLocator: ServiceLocator) =
            ViewModelProvider(
                fragment,
                UserProfileViewModelFactory(fragment.requireContext(), serviceLocator)
            ).get(UserProfileViewModel::class.java)
    }
}
