/*
 * Hosts one intervention's detail screen: a tab pager, a user status header and swipe-to-refresh,
 * all keyed by the intervention id read from the arguments. onCreateView inflates the binding,
 * builds the router, sets up the views, creates the view models, registers a local receiver for
 * emergency pushes and starts the first fetch. LiveData from the detail view model drives the
 * loaders, the error dialogs, the tab list and the navigation events. While the fragment is
 * resumed, a main-looper handler polls for data without the loading indicator. A status picked in
 * the advanced selector comes back through onStatusSelected and goes to the change-status view
 * model.
 */
package com.callador.momentum.intervention.detail.container

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.detail.enums.InterventionDetailEventType
import ch.callador.core.intervention.transports.enums.TransportType

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionDetailContainerBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.replaceFragment
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.startPolling
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.generic.extensions.stopPolling
import com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel
import com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel
import com.callador.momentum.intervention.router.InterventionRouter
import com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.AdvancedStatusSelectorBottomDialogFragment
import com.callador.momentum.intervention.user_status.change_status.multiple_status.enums.MultipleStatusEvents
import com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel
import com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel
import com.callador.momentum.intervention.user_status.intervention_header.InterventionUserStatusHeaderFragment
import com.callador.momentum.legacy.push.FirebaseService
import com.callador.momentum.service.background_location.BackgroundLocationService
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * Implementing the selector's listener lets this fragment pass itself to the router, so a chosen
 * status comes back through onStatusSelected.
 */
class InterventionDetailContainerFragment : FragmentHandleToolbar(), AdvancedStatusSelectorBottomDialogFragment.OnStatusSelectedListener {

    private lateinit var binding: FragmentInterventionDetailContainerBinding
    private lateinit var interventionRouter: InterventionRouter
    private lateinit var tabAdapter: InterventionDetailTabAdapter
    /**
     * Stays null until initViewModels runs, which is why onDestroy reaches it through a safe call.
     */
    private var redDotsViewModel: InterventionDetailMissionInformationViewModel? = null
    /**
     * Bound to the main looper, so polled fetches run on the UI thread; startPolling and
     * stopPolling must both use this same handler.
     */
    private val pollingHandler = Handler(Looper.getMainLooper())

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun getToolbarTitle(): String {
        return getString(R.string.intervention_details)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInterventionDetailContainerBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData only while this view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner

        // Built on each view creation, because findNavController needs the fragment attached to
        // its navigation host.
        interventionRouter = InterventionRouter(findNavController())

        initViews()
        initViewModels()
        initEmergencyPushReceiver()
        // Must come after initViewModels, since binding.viewModel is null until then and the safe
        // call would quietly skip the fetch.
        fetchData()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Polling starts on each resume and stops in onPause, so no fetches are queued while the
        // screen is not in the foreground.
        startPolling(pollingHandler) {
            fetchDataPolling()
        }
    }

    override fun onPause() {
        super.onPause()
        stopPolling(pollingHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Before the receiver is dropped, the red-dots view model is told to update the
        // viewed-items status.
        redDotsViewModel?.updateViewedItemsStatus()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(emergencyPushReceiver)
    }

    private fun initViews() {
        initSwipeToRefresh()
        initViewPager()
        initUserStatusHeader()
    }

    private fun initSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Uses the loading variant of the fetch, whose isLoading state (observed below) drives
            // and clears the refresh spinner.
            binding.viewModel?.fetchBy(interventionId)
        }
    }

    private fun initViewPager() {
        // The adapter starts with no tabs and is filled when activeTabs emits;
        // childFragmentManager makes this fragment the owner of the tab fragments.
        tabAdapter = InterventionDetailTabAdapter(requireContext(), interventionId, emptyList(), childFragmentManager)
        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun initUserStatusHeader() {
        // Puts the header fragment into containerUserStatus as a child of this fragment, using the
        // same intervention id.
        replaceFragment(
            R.id.containerUserStatus,
            InterventionUserStatusHeaderFragment.newInstance(interventionId)
        )
    }

    private fun initEmergencyPushReceiver() {
        // A recreated view registers again, so the earlier registration is dropped first.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(emergencyPushReceiver)
        // Only local broadcasts whose action exactly equals EMERGENCY_PUSH_ACTION_SUFFIX reach the
        // receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            emergencyPushReceiver, IntentFilter(FirebaseService.EMERGENCY_PUSH_ACTION_SUFFIX)
        )
    }

    private fun initViewModels() {
        initInterventionDetailViewModel()
        initChangeStatusViewModel()

        // These observers must be registered after both view models exist, because each one
        // reaches them through a safe call and would register nothing if run earlier.
        observeBlockingLoadingState()
        observeLoadingState()
        observeErrors()
        observeActiveTabs()
        observeEvents()
    }

    private fun initInterventionDetailViewModel() {
        redDotsViewModel =
            InterventionDetailMissionInformationViewModel.create(this, interventionId, ServiceLocatorProduction)
        binding.viewModel =
            InterventionDetailContainerViewModel.create(
                requireActivity().application, this, interventionId, ServiceLocatorProduction
            )
    }

    private fun initChangeStatusViewModel() {
        binding.changeStatusViewModel = ChangeStatusViewModel.create(this, interventionId, ServiceLocatorProduction)
    }

    private fun observeBlockingLoadingState() {
        // Toggles the full-screen blocking loader, which is separate from the swipe refresh
        // spinner.
        binding.viewModel?.isBlockingLoading?.observe(viewLifecycleOwner) { isBlockingLoading ->
            if (isBlockingLoading) startBlockingLoader() else stopBlockingLoader()
        }
    }

    private fun observeLoadingState() {
        binding.viewModel?.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    private fun observeErrors() {
        // The dialog appears only when ifNotHandled yields a value for the event.
        binding.viewModel?.errorEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let {
                GenericErrorAlertDialog.show(requireContext())
            }
        }
        // Errors from the change-status view model show the same generic dialog.
        binding.changeStatusViewModel?.errorEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let {
                GenericErrorAlertDialog.show(requireContext())
            }
        }
    }

    private fun observeActiveTabs() {
        binding.viewModel?.activeTabs?.observe(viewLifecycleOwner) { tabTypes ->
            tabAdapter.updateTabs(tabTypes)
        }
    }

    private fun observeEvents() {
        binding.viewModel?.viewEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { interventionDetailEvent ->
                when (interventionDetailEvent.type) {
                    // Each event type carries its own payload type, and the payload is cast to it,
                    // so an event must carry data of the matching type.
                    InterventionDetailEventType.OPEN_MISSION_CREATION -> openInterventionCreationActivity(interventionDetailEvent.data as AttendeesStatus)
                    InterventionDetailEventType.OPEN_ADVANCED_NEXT_STATUS_CHOICE -> openAdvancedNextStatusSelector(interventionDetailEvent.data as List<UserStatusDisplayModel>)
                    InterventionDetailEventType.START_BACKGROUND_LOCATION_SERVICE -> BackgroundLocationService.start(requireContext())
                }
            }
        }
        binding.changeStatusViewModel?.viewEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let {
                // Only STATUS_CHANGED starts the location service; other events are consumed
                // without any action.
                if (it == MultipleStatusEvents.STATUS_CHANGED) {
                    BackgroundLocationService.start(requireContext())
                }
            }
        }
    }

    private fun openInterventionCreationActivity(nextUserStatus: AttendeesStatus) {
        interventionRouter.openMissionCreation(requireContext(), interventionId, nextUserStatus)
    }

    private fun openAdvancedNextStatusSelector(userStatus: List<UserStatusDisplayModel>) {
        // Passing this fragment as the listener routes the user's choice back to onStatusSelected.
        interventionRouter.openAdvancedNextStatusSelector(
            childFragmentManager, interventionId, userStatus, this
        )
    }

    private fun fetchData() {
        binding.viewModel?.fetchBy(interventionId)
    }

    private fun fetchDataPolling() {
        // Polling and the emergency receiver both use this variant, so background refreshes do not
        // show the loading indicator.
        binding.viewModel?.fetchWithoutLoadingBy(interventionId)
    }

    override fun onStatusSelected(statusId: Int, transportType: TransportType?) {
        // A null transport type is passed on unchanged to the change-status view model.
        binding.changeStatusViewModel?.changeStatus(interventionId, statusId, transportType)
    }

    // Refreshes the data without the loading indicator when an emergency push arrives
    private val emergencyPushReceiver = object : BroadcastReceiver() {
        // Context and intent are ignored, so every matching broadcast triggers a fetch.
        override fun onReceive(context: Context?, intent: Intent?) {
            fetchDataPolling()
        }
    }

    /**
     * Read from the arguments on every access rather than stored, so each use sees the current
     * argument value.
     */
    private val interventionId: Int
        get() = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)

}
