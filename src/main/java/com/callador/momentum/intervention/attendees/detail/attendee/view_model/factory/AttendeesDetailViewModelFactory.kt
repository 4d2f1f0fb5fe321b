package com.callador.momentum.intervention.attendees.detail.attendee.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.detail.attendee.view_model.AttendeeDetailViewModel

class AttendeesDetailViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator,
    private val interventionId: Int,
    private val userCanDoActionsOnAttendees: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AttendeeDetailViewModel(
        interventionId,
        userCanDoActionsOnAttendees,
        serviceLocator.getSelectedAttendeeUseCase(context, interventionId),
        serviceLocator.getSelectedAttendeeActionsUseCase(context, interventionId),
        serviceLocator.getAttendeesChangeStatusUseCase(context, interventionId)
    ) as T
}
