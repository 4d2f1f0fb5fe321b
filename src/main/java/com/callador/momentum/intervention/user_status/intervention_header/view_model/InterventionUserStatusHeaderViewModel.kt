/*
 * Supplies the user status header with LiveData from the status use case and the user profile
 * repository. The group name, person in charge and status name arrive as three separate sources. A
 * MediatorLiveData keeps the newest value of each in a field and, on any change, posts one joined
 * label. The other values are passed through unchanged. Instances come from create, which gives
 * ViewModelProvider a factory bound to the intervention id.
 */
package com.callador.momentum.intervention.user_status.intervention_header.view_model

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.generic.extensions.appendWithComma
import ch.callador.core.intervention.user_status.use_case.InterventionUserStatusHeaderUseCase
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.user.profile.repository.UserProfileRepository

import com.callador.momentum.intervention.user_status.intervention_header.view_model.factory.InterventionUserStatusHeaderViewModelFactory

class InterventionUserStatusHeaderViewModel(
        application: Application,
        interventionUserStatusHeaderUseCase: InterventionUserStatusHeaderUseCase,
        userProfileRepository: UserProfileRepository
) : AndroidViewModel(application) {

    /**
     * Each field holds the latest value of its source and stays null until that source first
     * emits, so the label is built from whatever has arrived so far.
     */
    private var groupName: String? = null
    private var inChargeName: String? = null
    private var statusName: String? = null

    /**
     * A mediator observes its sources only while it has an active observer of its own, so the
     * fields above update only while something observes the label.
     */
    private val _groupAndStatusMediator = MediatorLiveData<String>()

    val isVisible: LiveData<Boolean>
    val groupAndStatusName: LiveData<String>
    val color: LiveData<String?>
    val isPicket: LiveData<Boolean>
    val iconName: LiveData<String?>

    init {
        _groupAndStatusMediator.addSource(interventionUserStatusHeaderUseCase.groupNameLiveData()) {
            groupName = it
            assembleName()
        }

        _groupAndStatusMediator.addSource(interventionUserStatusHeaderUseCase.inChargeNameLiveData()) {
            inChargeName = it
            assembleName()
        }

        _groupAndStatusMediator.addSource(interventionUserStatusHeaderUseCase.statusNameLiveData()) {
            statusName = it
            assembleName()
        }

        isVisible = interventionUserStatusHeaderUseCase.isVisibleLiveData()
        groupAndStatusName = _groupAndStatusMediator
        color = interventionUserStatusHeaderUseCase.colorLiveData()
        isPicket = userProfileRepository.isPicketLiveData()
        iconName = interventionUserStatusHeaderUseCase.groupIconNameLiveData()
    }

    // Joins group, person in charge and status into one comma-separated label
    private fun assembleName() {
        // postValue hands the value to the main thread later, and several posts made before
        // delivery collapse into the last one, so near-simultaneous source updates can produce a
        // single label.
        _groupAndStatusMediator.postValue(
                groupName.appendWithComma(inChargeName.appendWithComma(statusName))
        )
    }

    companion object {
        fun create(
                application: Application,
                fragment: Fragment,
                interventionId: Int,
                serviceLocator: ServiceLocator
        ): InterventionUserStatusHeaderViewModel {
            val context = fragment.requireContext()
            val factory = InterventionUserStatusHeaderViewModelFactory(
                    application,
                    context,
                    interventionId,
                    serviceLocator
            )

            // ViewModelProvider scoped to the fragment returns the existing instance if there is
            // one, so the factory and its intervention id take effect only on the first call.
            return ViewModelProvider(fragment, factory).get(
                    InterventionUserStatusHeaderViewModel::class.java
            )
        }
    }
}
