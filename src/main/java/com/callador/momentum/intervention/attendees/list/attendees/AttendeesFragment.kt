package com.callador.momentum.intervention.attendees.list.attendees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionAttendeesBinding
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getBooleanFromArguments
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.generic.utils.PhoneUtils
import com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionsAdapter
import com.callador.momentum.intervention.attendees.list.attendees.adapter.AttendeesAdapter
import com.callador.momentum.intervention.attendees.list.attendees.view_model.AttendeesViewModel
import com.callador.momentum.intervention.attendees.realert.RealertAttendeesActivity
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * One tab of the event's attendees: the attendees of one intervention (or of all, for -1), with
 * check boxes and the bulk status actions when the user may act on attendees.
 */
class AttendeesFragment : AnalyticsBaseFragment() {

    private lateinit var binding: FragmentInterventionAttendeesBinding
    private lateinit var viewModel: AttendeesViewModel
    private var attendeesAdapter: AttendeesAdapter? = null
    private var actionsAdapter: AttendeesActionsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInterventionAttendeesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = AttendeesViewModel.create(
            fragment = this,
            serviceLocator = ServiceLocatorProduction,
            interventionId = getInterventionId(),
            interventionIdToFilter = getInterventionIdToFilter()
        )
        binding.viewModel = viewModel
        binding.actionsOnAttendeesEnabled = userCanCheckAttendees()
        initViews()
        observeViewModel()
        return binding.root
    }

    private fun initViews() {
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.fetchBy(getInterventionId()) }
        binding.checkBoxSelectAll.setOnClickListener {
            if (binding.checkBoxSelectAll.isChecked) viewModel.checkAttendees() else viewModel.uncheckAttendees()
        }
        binding.btnMoreAttendeesActions.setOnClickListener {
            RealertAttendeesActivity.start(requireContext(), getInterventionId())
        }
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        viewModel.isBlockingLoading.observe(viewLifecycleOwner) {
            if (it) startBlockingLoader() else stopBlockingLoader()
        }
        viewModel.attendees.observe(viewLifecycleOwner) { attendees ->
            attendeesAdapter?.update(attendees) ?: AttendeesAdapter(attendees, userCanCheckAttendees(), true).also { adapter ->
                adapter.onAttendeeChecked = { viewModel.checkAttendee(it.id) }
                adapter.onAttendeeUnchecked = { viewModel.uncheckAttendee(it.id) }
                adapter.onAttendeePressed = { viewModel.onAttendeePressed(it.id) }
                adapter.onCallPhoneNumber = { PhoneUtils.dial(requireContext(), it) }
                attendeesAdapter = adapter
                binding.recyclerViewAttendees.adapter = adapter
            }
        }
        viewModel.attendeesActions.observe(viewLifecycleOwner) { actions ->
            actionsAdapter?.update(actions) ?: AttendeesActionsAdapter(actions).also { adapter ->
                adapter.setOnAttendeesActionPressed { viewModel.onCheckedAttendeesActionPressed(getInterventionId(), it) }
                actionsAdapter = adapter
                binding.recyclerViewActions.adapter = adapter
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getIfNotHandled()?.let { error ->
                val message = error.message
                if (message != null) ErrorAlertDialog.show(requireContext(), message)
                else GenericErrorAlertDialog.show(requireContext())
            }
        }
    }

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.INTERVENTION_ATTENDEE_LIST

    private fun getInterventionId() = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)

    private fun getInterventionIdToFilter() = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID_TO_FILTER)

    private fun userCanCheckAttendees() = getBooleanFromArguments(ArgumentsKeys.ENABLE_ACTIONS_ON_ATTENDEES)

    companion object {
        fun newInstance(interventionId: Int, interventionIdToFilter: Int, userCanCheckAttendees: Boolean) =
            AttendeesFragment().apply {
                arguments = bundleOf(
                    ArgumentsKeys.INTERVENTION_ID.key to interventionId,
                    ArgumentsKeys.INTERVENTION_ID_TO_FILTER.key to interventionIdToFilter,
                    ArgumentsKeys.ENABLE_ACTIONS_ON_ATTENDEES.key to userCanCheckAttendees
                )
            }
    }
}
