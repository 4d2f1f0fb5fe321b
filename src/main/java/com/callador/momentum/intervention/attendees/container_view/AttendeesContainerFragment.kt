/*
 * Shows an intervention's location and, when the SHOW_ATTENDEES argument is true, its attendees,
 * switching between a map container and a list container within one layout. Every input comes from
 * fragment arguments. onCreateView builds the router, picks the starting view, places the child
 * fragments, and only then binds the view model and its observers. The view model's
 * selected-attendee and intervention-detail LiveData open and close detail panels over a grey
 * background, while the options menu toggles between map and list and opens filters. While the
 * fragment is resumed and attendees are shown, data is fetched once and then polled on a
 * main-thread handler that onPause stops.
 */
package com.callador.momentum.intervention.attendees.container_view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionAttendeesContainerBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.generic.extensions.getBooleanFromArguments
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.generic.extensions.getStringFromArguments
import com.callador.momentum.generic.extensions.removeSubviews
import com.callador.momentum.generic.extensions.replaceFragment
import com.callador.momentum.generic.extensions.startPolling
import com.callador.momentum.generic.extensions.stopPolling
import com.callador.momentum.intervention.attendees.container_view.view_model.AttendeesContainerViewModel
import com.callador.momentum.intervention.attendees.detail.attendee.AttendeeDetailFragment
import com.callador.momentum.intervention.attendees.detail.intervention.InterventionDetailFragment
import com.callador.momentum.intervention.attendees.list.interventions.EventInterventionsFragment
import com.callador.momentum.intervention.attendees.map.AttendeesMapFragment
import com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel
import com.callador.momentum.intervention.router.InterventionRouter
import com.callador.momentum.intervention.user_status.intervention_header.InterventionUserStatusHeaderFragment
import com.callador.momentum.service_locator.ServiceLocatorProduction

class AttendeesContainerFragment : FragmentHandleToolbar() {

    /**
     * These are values of the START_VIEW argument. Only MAP is compared in startWithMap, so LIST,
     * any other value or a missing value starts on the list.
     */
    companion object {
        const val LIST = "list"
        const val MAP = "map"
    }

    private lateinit var binding: FragmentInterventionAttendeesContainerBinding

    /**
     * True while the map container is visible. It is seeded from arguments in onCreateView and
     * flipped by the menu actions, and it also decides whether an opened detail panel shows the
     * grey background.
     */
    private var isMapSelected = false

    /**
     * Bound to the main looper so polled fetches run on the UI thread; the same instance must be
     * passed to startPolling and stopPolling.
     */
    private val pollingHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Nullable because it can only be built once findNavController works in onCreateView; menu
     * actions reach it through a safe call.
     */
    private var interventionRouter: InterventionRouter? = null

    override fun getToolbarTitle(): String =
        if (needShowAttendees()) {
            getString(R.string.intervention_attendees)
        } else {
            getString(R.string.intervention_location)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting the lifecycle owner lets data-binding expressions in the layout observe the view
        // model's LiveData.
        binding = FragmentInterventionAttendeesContainerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        interventionRouter = InterventionRouter(navController = findNavController())

        // Must be set before showActiveFragment, which reads it to choose which container is
        // visible.
        isMapSelected = startWithMap()

        initViews()
        initFragments()
        // This runs before the view model is bound, so showList sees no selection and the grey
        // background starts hidden.
        showActiveFragment()

        initViewModelAttendees()
        initClickListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addMenuProvider(
            menuRes = R.menu.menu_attendees_container_fragment,
            postProcessingMenu = {
                if (needShowAttendees()) {
                    // With attendees shown and the map visible, only the list toggle appears; on
                    // the list, the map toggle appears only if coordinates exist, because
                    // initFragments adds no map fragment without them.
                    it.findItem(R.id.item_list).isVisible = isMapSelected && needShowAttendees()
                    it.findItem(R.id.item_map)
                        .isVisible = !isMapSelected && getInterventionCoordinates() != null
                    // When the show_attendees_filters resource is true, exactly one filter icon
                    // shows: the plain one when no filter is active, the selected one when filters
                    // are active. A null view model hides both, since null == false and null ?:
                    // false are both false.
                    it.findItem(R.id.item_filters).isVisible = resources.getBoolean(
                        R.bool.show_attendees_filters
                    ) && binding.viewModel?.hasActiveFilters() == false
                    it.findItem(R.id.item_filters_selected).isVisible =
                        resources.getBoolean(R.bool.show_attendees_filters) &&
                                binding.viewModel?.hasActiveFilters() ?: false
                } else {
                    it.findItem(R.id.item_list).isVisible = false
                    it.findItem(R.id.item_map).isVisible = false
                    it.findItem(R.id.item_filters).isVisible = false
                    it.findItem(R.id.item_filters_selected).isVisible = false
                }
            },
            actionCallback = {
                when (it) {
                    R.id.item_list -> {
                        isMapSelected = false
                        showActiveFragment()
                        // Rebuilding the menu reruns postProcessingMenu so the toggle icons follow
                        // the new isMapSelected.
                        activity?.invalidateOptionsMenu()
                        true
                    }
                    R.id.item_map -> {
                        isMapSelected = true
                        showActiveFragment()
                        activity?.invalidateOptionsMenu()
                        true
                    }
                    // Both filter icons lead to the same filters screen; they differ only in
                    // appearance.
                    R.id.item_filters,
                    R.id.item_filters_selected,
                    -> {
                        interventionRouter?.navigateToAttendeesFilters(
                            requireContext(),
                            interventionId = getInterventionId(),
                        )
                        true
                    }
                    else -> false
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // A location-only screen starts no fetch or polling here, although the view model still
        // exists for the detail panels.
        if (needShowAttendees()) {
            fetchData()
            // The first fetch shows the loading spinner; polling uses the no-loading variant so
            // the spinner does not flash on every tick.
            startPolling(pollingHandler) {
                fetchDataPolling()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping the same handler in onPause ensures no fetches run while the screen is not
        // resumed, whether or not polling was started.
        stopPolling(pollingHandler)
    }

    override fun getAnalyticsViewType(): ScreenViewType? = null

    private fun initViews() {
        // The spinner is cleared by observeLoadingState when isLoading turns false after the
        // fetch.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.viewModel?.fetchBy(interventionId = getInterventionId())
        }
    }

    private fun initViewModelAttendees() {
        // The view model is created with the production service locator and scoped to this
        // intervention id.
        binding.viewModel = AttendeesContainerViewModel.create(
            fragment = this,
            serviceLocator = ServiceLocatorProduction,
            interventionId = getInterventionId(),
        )

        // Attendee detail panels exist only on screens that show attendees.
        if (needShowAttendees()) {
            observeSelectedAttendee()
        }

        observeLoadingState()

        observeSelectedIntervention()

        observeFilters()
    }

    private fun initClickListeners() {
        binding.backgroundDetail.setOnClickListener {
            binding.viewModel?.onGreyBackgroundPressed()
        }
    }

    private fun observeLoadingState() {
        // The non-null assertion relies on this being called only from initViewModelAttendees,
        // after the view model has been assigned.
        val viewModel = binding.viewModel!!
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    private fun observeSelectedAttendee() {
        // A non-null emission replaces the panel with a fresh AttendeeDetailFragment; null removes
        // it and hides the background.
        binding.viewModel?.selectedAttendee?.observe(viewLifecycleOwner) { selectedAttendee ->
            if (selectedAttendee != null) {
                showAttendeeDetail()
            } else {
                hideAttendeeDetail()
            }
        }
    }

    private fun showAttendeeDetail() {
        replaceFragment(
            containerId = R.id.containerAttendeeDetail,
            fragment = AttendeeDetailFragment.create(
                interventionId = getInterventionId(),
                userCanDoActionsOnAttendees = userCanDoActionsOnAttendees()
            )
        )
        // The grey background dims only the list; over the map it stays hidden so the map remains
        // fully visible.
        binding.backgroundDetail.visibility = if (isMapSelected) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun hideAttendeeDetail() {
        removeSubviews(
            containerId = R.id.containerAttendeeDetail,
        )
        binding.backgroundDetail.visibility = View.GONE
    }

    private fun observeSelectedIntervention() {
        // A null value never reaches the if here; the boolean emitted by the view model alone
        // decides whether the panel is shown.
        binding.viewModel?.showInterventionDetail?.observe(viewLifecycleOwner) { showIntervention ->
            if (showIntervention) {
                showInterventionDetail()
            } else {
                hideInterventionDetail()
            }
        }
    }

    private fun showInterventionDetail() {
        replaceFragment(
            containerId = R.id.containerInterventionDetail,
            fragment = InterventionDetailFragment.create(
                title = getInterventionTitle(),
                coordinates = getInterventionCoordinates()!!
            )
        )
        binding.backgroundDetail.visibility = if (isMapSelected) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun hideInterventionDetail() {
        removeSubviews(
            containerId = R.id.containerInterventionDetail,
        )
        binding.backgroundDetail.visibility = View.GONE
    }

    private fun observeFilters() {
        // Each change to the active filters rebuilds the menu so the plain and selected filter
        // icons swap.
        binding.viewModel?.hasActiveFilters?.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }
    }

    private fun initFragments() {
        // Without coordinates containerMap stays empty, which is why the map toggle is hidden in
        // that case.
        if (getInterventionCoordinates() != null) {
            replaceFragment(
                containerId = R.id.containerMap,
                fragment = AttendeesMapFragment.newInstance(
                    interventionId = getInterventionId(),
                    interventionCoordinates = getInterventionCoordinates()!!,
                    isInterventionLocationRough = isInterventionLocationRough(),
                    showAttendees = needShowAttendees()
                )
            )
        }

        // The attendee list is placed only when attendees are shown; otherwise containerAttendees
        // stays empty.
        if (needShowAttendees()) {
            replaceFragment(
                containerId = R.id.containerAttendees,
                fragment = EventInterventionsFragment.newInstance(
                    interventionId = getInterventionId(),
                    userCanDoActionsOnAttendees = userCanDoActionsOnAttendees()
                )
            )
        }

        // The user-status header is added for every intervention, whatever the other arguments
        // say.
        replaceFragment(
            containerId = R.id.containerUserStatus,
            fragment = InterventionUserStatusHeaderFragment.newInstance(
                interventionId = getInterventionId(),
            )
        )
    }

    private fun showActiveFragment() {
        if (isMapSelected) {
            showMap()
        } else {
            showList()
        }
    }

    private fun showMap() {
        binding.containerMap.visibility = View.VISIBLE
        binding.containerAttendees.visibility = View.GONE
        binding.backgroundDetail.visibility = View.GONE
    }

    private fun showList() {
        binding.containerAttendees.visibility = View.VISIBLE
        binding.containerMap.visibility = View.GONE
        // Returning to the list restores the background for a detail that is still open; for
        // example, with an attendee selected on the map, tapping the list toggle shows the grey
        // background again.
        binding.backgroundDetail.visibility =
            if (isAttendeeSelected() || isInterventionSelected()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun isAttendeeSelected() = binding.viewModel?.selectedAttendee?.value != null

    /**
     * A missing view model or an unset value counts as not selected.
     */
    private fun isInterventionSelected() =
        binding.viewModel?.showInterventionDetail?.value ?: false

    private fun fetchData() {
        binding.viewModel?.fetchBy(interventionId = getInterventionId())
    }

    private fun fetchDataPolling() {
        binding.viewModel?.fetchWithoutLoadingBy(interventionId = getInterventionId())
    }

    /**
     * This is an exact string match against MAP, so a start view of map opens the map and every
     * other value opens the list.
     */
    private fun startWithMap() = getStringFromArguments(ArgumentsKeys.START_VIEW) == MAP

    private fun getInterventionId() = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)

    private fun getInterventionTitle() = getStringFromArguments(ArgumentsKeys.INTERVENTION_TITLE)

    /**
     * Null when the argument is absent; this gates the map fragment, the map toggle and the
     * intervention-detail panel.
     */
    private fun getInterventionCoordinates(): InterventionDetailCoordinatesDisplayModel? =
        getSerializableFromArguments(ArgumentsKeys.INTERVENTION_COORDINATES)

    private fun isInterventionLocationRough() =
        getBooleanFromArguments(ArgumentsKeys.INTERVENTION_IS_ROUGH_COORDINATES)

    private fun needShowAttendees() = getBooleanFromArguments(ArgumentsKeys.SHOW_ATTENDEES)

    private fun userCanDoActionsOnAttendees() =
        getBooleanFromArguments(ArgumentsKeys.USER_CAN_DO_ACTIONS_ON_ATTENDEES)

}
