/*
 * Binds InterventionCreationViewModel to its layout and reacts to its two one-shot events. The
 * create button calls create. An error event shows a generic error dialog. A created event starts
 * the background location service, opens the resolvers alert for the intervention and finishes the
 * host activity. Arguments come from newInstance, which also enables the toolbar's back button.
 */
package com.callador.momentum.intervention.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionCreationBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.intervention.creation.view_model.InterventionCreationViewModel
import com.callador.momentum.intervention.resolvers.AlertResolversContainerActivity
import com.callador.momentum.service.background_location.BackgroundLocationService
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * Asks the user to create the mission of the intervention. Once created, the location tracking
 * starts and the alert of resolvers opens in place of this screen.
 */
class InterventionCreationFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentInterventionCreationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInterventionCreationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model comes from ViewModelProvider keyed to this fragment, so a view rebuilt
        // after a configuration change binds the same instance, including any creation still in
        // flight.
        binding.viewModel = InterventionCreationViewModel.create(
            this,
            getIntFromArguments(ArgumentsKeys.INTERVENTION_ID),
            getSerializableFromArguments<AttendeesStatus>(ArgumentsKeys.NEXT_USER_STATUS),
            ServiceLocatorProduction
        )
        binding.btnCreate.setOnClickListener { binding.viewModel?.create() }
        // Observed with viewLifecycleOwner, so the observers go away when the view is destroyed
        // and are added again on the next onCreateView.
        binding.viewModel?.errorEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { GenericErrorAlertDialog.show(requireContext()) }
        }
        binding.viewModel?.createdEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { interventionId ->
                BackgroundLocationService.start(requireContext())
                // The id carried by the event is the same one this fragment was given in its
                // arguments.
                AlertResolversContainerActivity.start(requireContext(), interventionId)
                // Finishing the host activity removes the creation screen, so back from the
                // resolvers alert does not return here.
                activity?.finish()
            }
        }
        return binding.root
    }

    override fun getToolbarTitle(): String = getString(R.string.intervention_creation_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    companion object {
        fun newInstance(interventionId: Int, missionCreationStatus: AttendeesStatus): InterventionCreationFragment =
            InterventionCreationFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentsKeys.INTERVENTION_ID.key, interventionId)
                    putSerializable(ArgumentsKeys.NEXT_USER_STATUS.key, missionCreationStatus)
                    putBoolean(ArgumentsKeys.IS_BACK_ENABLED.key, true)
                }
            }
    }
}
