/*
 * Builds the advanced status selector's view model for the ViewModelProvider, handing it the list
 * of next user statuses that was given to the factory.
 */
package com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.AdvancedStatusSelectorViewModel
import com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel

class AdvancedStatusSelectorViewModelFactory(
    private val nextUserStatus: List<UserStatusDisplayModel>
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is not checked: every call returns a selector view model, cast
     * unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AdvancedStatusSelectorViewModel(nextUserStatus) as T
}
