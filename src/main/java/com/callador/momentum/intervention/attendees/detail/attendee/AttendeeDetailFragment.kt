/*
 * Shows the details of one attendee in an intervention. When the view is inflated, it creates the
 * view model and observes its loading flag, available actions and error events against the view
 * lifecycle. Actions are shown in a recycler list, and each press goes back to the view model
 * together with the intervention id. The phone button dials the selected attendee's number. The
 * intervention id and the permission flag are read from the arguments bundle that create fills.
 */
package com.callador.momentum.intervention.attendees.detail.attendee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentAttendeeDetailBinding
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getBooleanFromArguments
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.generic.utils.PhoneUtils
import com.callador.momentum.intervention.attendees.detail.attendee.view_model.AttendeeDetailViewModel
import com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionsAdapter
import com.callador.momentum.service_locator.ServiceLocatorProduction

class AttendeeDetailFragment : AnalyticsBaseFragment() {

    private lateinit var binding: FragmentAttendeeDetailBinding
    private var adapterAttendeesActions: AttendeesActionsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAttendeeDetailBinding.inflate(inflater, container, false)
            .also {
                // binding is assigned first because initViewModel and initButtonsListeners both
                // read it.
                binding = it
                // This lets any LiveData bound in the layout update only while the view lifecycle
                // is active.
                it.lifecycleOwner = viewLifecycleOwner
                initViewModel()
                initButtonsListeners()
            }.root

    private fun initViewModel() {
        binding.viewModel = AttendeeDetailViewModel.create(
            fragment = this,
            serviceLocator = ServiceLocatorProduction,
            interventionId = getInterventionId(),
            userCanDoActionsOnAttendees = userCanDoActionsOnAttendees()
        )
        // The observers are attached after the view model is stored on the binding, because each
        // one reads binding.viewModel and would do nothing while it is null.
        observeBlockingLoadingState()
        observeSelectedAttendeeActions()
        observeErrors()
    }

    private fun observeBlockingLoadingState() {
        // A true value shows the blocking loader and a false value hides it, so the loader follows
        // the view model's flag.
        binding.viewModel?.isBlockingLoading?.observe(viewLifecycleOwner, Observer { isBlockingLoading ->
            if (isBlockingLoading) {
                startBlockingLoader()
            } else {
                stopBlockingLoader()
            }
        })
    }

    private fun observeSelectedAttendeeActions() {
        binding.viewModel?.selectedAttendeesActions?.observe(viewLifecycleOwner, { actions ->
            adapterAttendeesActions.let {
                // The adapter is built on the first emission for each view and updated in place
                // afterwards, so scroll state in the list is kept.
                if (it == null || binding.recyclerViewActions.adapter == null) {
                    // After the view is recreated, adapterAttendeesActions still holds the
                    // previous adapter, but the new recycler view has no adapter, so this branch
                    // builds and attaches a fresh one.
                    adapterAttendeesActions = AttendeesActionsAdapter(actions)
                    binding.recyclerViewActions.adapter = adapterAttendeesActions
                } else {
                    it.update(actions)
                }
            }
            // The press listener is set again on every emission so that a newly built adapter also
            // forwards presses.
            adapterAttendeesActions?.setOnAttendeesActionPressed { action ->
                binding.viewModel?.onSelectedAttendeeActionPressed(getInterventionId(), action)
            }
        })
    }

    private fun initButtonsListeners() {
        binding.btnPhone.setOnClickListener {
            // Nothing is dialled when no attendee is selected or the selected attendee has no
            // phone number.
            binding.viewModel?.selectedAttendee?.value?.phone?.let { attendeePhone ->
                PhoneUtils.dial(requireContext(), attendeePhone)
            }
        }
    }

    private fun observeErrors() {
        binding.viewModel?.errorEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let {
                val errorMessage = it.message
                // An error that carries a message is shown with that text; one without a message
                // falls back to the generic error dialog.
                if (errorMessage != null) {
                    ErrorAlertDialog.show(requireContext(), errorMessage)
                } else {
                    GenericErrorAlertDialog.show(requireContext())
                }
            }
        }
    }

    override fun getAnalyticsViewType(): ScreenViewType =
        ScreenViewType.INTERVENTION_ATTENDEE_DETAIL

    private fun getInterventionId(): Int = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)

    private fun userCanDoActionsOnAttendees(): Boolean = getBooleanFromArguments(ArgumentsKeys.USER_CAN_DO_ACTIONS_ON_ATTENDEES)

    companion object {
        // The id and the flag go into the fragment arguments under the keys that getInterventionId
        // and userCanDoActionsOnAttendees read, and Android keeps these arguments when it
        // recreates the fragment.
        fun create(interventionId: Int, userCanDoActionsOnAttendees: Boolean): AttendeeDetailFragment =
            AttendeeDetailFragment().apply {
                arguments = bundleOf(
                    ArgumentsKeys.INTERVENTION_ID.key to interventionId,
                    ArgumentsKeys.USER_CAN_DO_ACTIONS_ON_ATTENDEES.key to userCanDoActionsOnAttendees
                )
            }
    }
}
