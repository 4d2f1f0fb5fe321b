/*
 * Lists the attendees of one intervention, whose id is read from the fragment arguments, and
 * refreshes them on pull-to-refresh. onCreateView wires the swipe gesture, creates the view model
 * with the production service locator, observes its loading and attendees LiveData, and then
 * starts the first fetch. The loading flag drives the refresh spinner. Each attendees list either
 * creates a RecyclerView adapter or updates the existing one. Tapping a phone number opens the
 * dialer.
 */
package com.callador.momentum.intervention.attendees.collaborators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionCollaboratorsBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.utils.PhoneUtils
import com.callador.momentum.intervention.attendees.collaborators.view_model.CollaboratorsViewModel
import com.callador.momentum.intervention.attendees.list.attendees.adapter.AttendeesAdapter
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.service_locator.ServiceLocatorProduction

class CollaboratorsFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentInterventionCollaboratorsBinding

    private var adapterCollaborators: AttendeesAdapter? = null

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun getToolbarTitle(): String =
        getString(R.string.intervention_attendees)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInterventionCollaboratorsBinding.inflate(inflater, container, false)
        // Using the view's lifecycle ends the observers when the view is destroyed, so a recreated
        // view never receives duplicate callbacks.
        binding.lifecycleOwner = viewLifecycleOwner

        initViews()
        initViewModel()
        // This must follow initViewModel, because fetchData does nothing while binding.viewModel
        // is null.
        fetchData()

        return binding.root
    }

    private fun initViews() {
        initSwipeToRefresh()
    }

    private fun initSwipeToRefresh() {
        // A swipe reloads the same intervention. The loading observer turns the spinner off again.
        binding.swipeRefreshLayout.setOnRefreshListener { fetchData() }
    }

    //region Data pull

    private fun fetchData() {
        // The intervention id is passed here as well as to create, so each refresh targets the
        // current argument value.
        binding.viewModel?.fetchBy(getInterventionId())
    }

    //endregion

    //region View Model

    private fun initViewModel() {
        binding.viewModel = CollaboratorsViewModel.create(
            fragment = this,
            serviceLocator = ServiceLocatorProduction,
            interventionId = getInterventionId()
        )

        observeLoadingState()
        observeAttendees()
    }

    private fun observeLoadingState() {
        // The spinner mirrors the loading flag exactly, covering both the initial fetch and swipe
        // refreshes.
        binding.viewModel?.isLoading?.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefreshLayout.isRefreshing = loading
        }
    }

    private fun observeAttendees() {
        binding.viewModel?.attendees?.observe(viewLifecycleOwner) { attendees ->
            // A recreated view has no adapter yet, so it gets a new one.
            if (adapterCollaborators == null || binding.recyclerViewCollaborators.adapter == null) {
                adapterCollaborators =
                    AttendeesAdapter(attendees, false, !Globals.getInstance().useOldEmergencies(context))

                binding.recyclerViewCollaborators.adapter = adapterCollaborators
            } else {
                // On a live view, the same adapter instance is reused and receives only the new
                // list.
                adapterCollaborators?.update(attendees)
            }

            // The callback is reassigned after every emission, so a newly created adapter also
            // dials numbers through the phone dialer.
            adapterCollaborators?.onCallPhoneNumber = { phoneNumber ->
                PhoneUtils.dial(requireContext(), phoneNumber)
            }
        }
    }

    //endregion

    //region Arguments

    private fun getInterventionId(): Int {
        // Both the view model creation and each fetch read the id through this method.
        return getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)
    }

    //endregion
}
