/*
 * Shows one intervention's mission details as a static map preview above a list of detail rows,
 * with swipe-to-refresh and buttons that route to a full map or an attendee screen. onCreateView
 * builds the binding, visibility checker, router and permission helper before initViews and
 * initViewModel, because the listeners and observers set up there read them. The view model comes
 * from the parent fragment, and its intervention LiveData drives two things: a fresh row adapter
 * and a redraw of the map marker. Rows that come into view are reported by the visibility checker
 * through onItemViewed, which marks them as viewed in the view model.
 */
package com.callador.momentum.intervention.detail.mission_information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.generic.util.SwissCoordinates
import ch.callador.core.intervention.detail.enums.InterventionDetailItemType
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction
import ch.callador.lib_maps.MapFragment
import com.callador.momentum.R
import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionDetailMissionInformationBinding
import com.callador.momentum.generic.dialogs.ListSelectionAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.replaceFragment
import com.callador.momentum.generic.maps.MapFragmentFactory
import com.callador.momentum.generic.utils.Clipboard
import com.callador.momentum.generic.utils.NavigatorUtils
import com.callador.momentum.intervention.detail.display_model.InterventionDetailDisplayModel
import com.callador.momentum.intervention.detail.mission_information.adapter.InterventionDetailMissionInformationAdapter
import com.callador.momentum.intervention.detail.mission_information.utils.Callback
import com.callador.momentum.intervention.detail.mission_information.utils.RecyclerViewItemVisibilityChecker
import com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel
import com.callador.momentum.intervention.router.InterventionRouter
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * Implements MapCallback so the map fragment can call onMapReady, and Callback so the visibility
 * checker can report viewed rows through onItemViewed.
 */
class InterventionDetailMissionInformationFragment : AnalyticsBaseFragment(), MapFragment.MapCallback, Callback {

    /**
     * Assigned at the start of onCreateView; every other member reads it, so none of them may run
     * before that.
     */
    private lateinit var binding: FragmentInterventionDetailMissionInformationBinding
    /**
     * Nullable because MapFragmentFactory.create() can return null; every call on it therefore
     * goes through ?.
     */
    private var mapFragment: MapFragment? = null
    private lateinit var recyclerViewItemVisibilityChecker: RecyclerViewItemVisibilityChecker
    private lateinit var locationPermissions: LocationPermissions

    /**
     * Created in onCreateView from this fragment's NavController; the button handlers and the DAE
     * row navigate through it.
     */
    internal var interventionRouter: InterventionRouter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterventionDetailMissionInformationBinding.inflate(inflater, container, false).apply {
            // Ties data-binding LiveData expressions in the layout to the view's lifetime rather
            // than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }

        recyclerViewItemVisibilityChecker = RecyclerViewItemVisibilityChecker(this)
        interventionRouter = InterventionRouter(findNavController())
        locationPermissions = ServiceLocatorLocationProduction.getLocationPermissions(requireContext())

        // initViews runs while binding.viewModel is still null, so a drawMap triggered by an early
        // onMapReady returns without drawing; observeLocation draws once the intervention is
        // emitted.
        initViews()
        initViewModel()

        return binding.root
    }

    private fun initViews() {
        initSwipeToRefresh()
        initMap()
        initListeners()
        initButtons()
    }

    private fun initSwipeToRefresh() {
        // Marks the viewed rows' status before fetching again by the argument id; the isLoading
        // observer later stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.viewModel?.updateViewedItemsStatus()
            binding.viewModel?.fetchBy(id = getInterventionId())
        }
    }

    private fun initMap() {
        val configurationMapTypeUseCase = ServiceLocatorProduction.getConfigurationMapTypeUseCase(requireContext())
        val inAppLocationService = ServiceLocatorProduction.getInAppLocationService()
        // setMapCallback is registered only when the factory returns a map.
        mapFragment = MapFragmentFactory(configurationMapTypeUseCase, inAppLocationService).create()?.apply {
            setMapCallback(this@InterventionDetailMissionInformationFragment)
        }

        replaceFragment(
            containerId = R.id.mapContainer,
            fragment = mapFragment as Fragment
        )

        // Asks the map to report readiness, which leads to onMapReady on this fragment.
        mapFragment?.checkMapIsReady()
    }

    override fun onMapReady() {
        showUserLocationOnMap()
        // Gestures are turned off so the preview cannot be panned or zoomed; the map button opens
        // the interactive view.
        mapFragment?.setGestureEnabled(enabled = false)
        drawMap()
    }

    private fun showUserLocationOnMap() {
        if (locationPermissions.isForegroundLocationPermissionGranted())
            mapFragment?.setUserLocationVisibility(visible = true)
    }

    /**
     * Runs both from onMapReady and on each intervention emission, so whichever of the two comes
     * later draws the marker.
     */
    private fun drawMap() {
        val coordinates = binding.viewModel?.intervention?.value?.coordinates
        val latitude = coordinates?.latitude?.value
        val longitude = coordinates?.longitude?.value

        // Any missing piece aborts, e.g. coordinates with a null longitude value draw nothing and
        // leave the map as it was.
        if (coordinates == null || mapFragment == null || latitude == null || longitude == null) return

        mapFragment?.drawInterventionMarker(
            latitude,
            longitude,
            isRough = isInterventionLocationRough(),
            isSelected = false
        )

        // Centres without animation at the map's default zoom so the marker sits in the middle of
        // the preview.
        mapFragment?.centerMapOn(
            latitude,
            longitude,
            animate = false,
            defaultZoom = true
        )
    }

    /**
     * Row visibility is rechecked after each layout pass of the list and each scroll of the
     * enclosing NestedScrollView, since either can bring rows into view.
     */
    private fun initListeners() {
        binding.recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            recyclerViewItemVisibilityChecker.check(
                recyclerView = binding.recyclerView,
                nestedScrollView = binding.nestedScroll
            )
        }

        binding.nestedScroll.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            recyclerViewItemVisibilityChecker.check(
                recyclerView = binding.recyclerView,
                nestedScrollView = binding.nestedScroll
            )
        }
    }

    private fun initButtons() {
        binding.layoutMap.btnMap.setOnClickListener {
            // Does nothing while the intervention has no coordinates; a missing title becomes ""
            // and a missing rough flag false. The let block is reached only when viewModel was
            // non-null on the line above, which is what the !! calls further down depend on.
            binding.viewModel?.intervention?.value?.coordinates?.let { interventionCoordinates ->
                val interventionTitle = binding.viewModel?.intervention?.value?.title?.value ?: ""
                val isInterventionLocationRough = binding.viewModel?.intervention?.value?.coordinates?.isRough ?: false

                interventionRouter?.navigateFromDetailToMap(
                    interventionId = getInterventionId(),
                    interventionTitle = interventionTitle,
                    interventionCoordinates = interventionCoordinates,
                    isInterventionLocationRough = isInterventionLocationRough,
                    displayAttendees = binding.viewModel!!.showAttendees(),
                    userCanTakePartInIntervention = binding.viewModel!!.userCanDoActionsOnAttendees()
                )
            }
        }

        binding.layoutMap.btnAttendees.setOnClickListener {
            // Same guard and defaults as the map button, but the attendees route takes no
            // attendee-display flag.
            binding.viewModel?.intervention?.value?.coordinates?.let { interventionCoordinates ->
                val interventionTitle = binding.viewModel?.intervention?.value?.title?.value ?: ""
                val isInterventionLocationRough = binding.viewModel?.intervention?.value?.coordinates?.isRough ?: false

                interventionRouter?.navigateFromDetailToAttendees(
                    interventionId = getInterventionId(),
                    interventionTitle = interventionTitle,
                    interventionCoordinates = interventionCoordinates,
                    isInterventionLocationRough = isInterventionLocationRough,
                    userCanTakePartInIntervention = binding.viewModel!!.userCanDoActionsOnAttendees()
                )
            }
        }
    }

    private fun initViewModel() {
        // requireParentFragment throws IllegalStateException if this fragment is not hosted inside
        // another fragment.
        binding.viewModel = InterventionDetailMissionInformationViewModel.getFrom(parentFragment = requireParentFragment())

        observeLoadingState()
        observeIntervention()
        observeLocation()
        observeAttendeesVisibility()
    }

    private fun observeLoadingState() {
        binding.viewModel?.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    private fun observeIntervention() {
        // Every emission replaces the adapter with a new one built from a fresh row list instead
        // of updating the old adapter.
        binding.viewModel?.intervention?.observe(viewLifecycleOwner) { interventionDetailDisplayModel ->
            val interventionDetailMissionInformationAdapter = InterventionDetailMissionInformationAdapter(
                application = requireActivity().application,
                context = requireContext(),
                fragment = this,
                itemList = createRowItemList(interventionDetailDisplayModel),
                interventionDetail = interventionDetailDisplayModel
            ).apply {
                // A tap on the location row starts navigation to the given latitude and longitude.
                onMissionLocationClick = { latitude, longitude ->
                    NavigatorUtils.navigate(requireContext(), latitude, longitude)
                }

                // A long press on the coordinates offers two copy formats; the order of the items
                // here must match the index test below.
                onCoordinatesLongClick = { latitude, longitude ->
                    ListSelectionAlertDialog.show(
                        context = requireContext(),
                        items = listOf(
                            getString(R.string.copy_coordinates_lv03),
                            getString(R.string.copy_coordinates_wgs84)
                        ),
                        onItemSelected = { selectedPosition ->
                            // First entry copies Swiss LV03 coordinates, the other one WGS84
                            if (selectedPosition == 0) {
                                Clipboard.copy(
                                    context = requireContext(),
                                    clip = SwissCoordinates.wgs84ToLv03AsString(
                                        latitude = latitude,
                                        longitude = longitude,
                                        divider = " "
                                    )
                                )
                            } else {
                                // Copies the raw values separated by one space, e.g. latitude 46.5
                                // and longitude 6.6 give "46.5 6.6".
                                Clipboard.copy(
                                    context = requireContext(),
                                    clip = "$latitude $longitude"
                                )
                            }
                        }
                    )
                }

                onDAEClick = {
                    interventionRouter?.navigateFromDetailToDAE()
                }
            }

            binding.recyclerView.adapter = interventionDetailMissionInformationAdapter

            // Checked right away because rows of the new adapter may already be on screen without
            // any scroll or layout change.
            recyclerViewItemVisibilityChecker.check(
                recyclerView = binding.recyclerView,
                nestedScrollView = binding.nestedScroll
            )
        }
    }

    /**
     * The order of the checks sets the order of the rows, and a row is added only when its data is
     * present. For example, a model with a blank location and non-null coordinates gets
     * COORDINATES but no LOCATION.
     */
    private fun createRowItemList(interventionDetailDisplayModel: InterventionDetailDisplayModel): List<InterventionDetailItemType> {
        val list = arrayListOf<InterventionDetailItemType>()
        with(interventionDetailDisplayModel) {
            // DAE is read without a null check, unlike the text fields below.
            if (DAE.show) list.add(InterventionDetailItemType.DAE)
            if (!location?.value.isNullOrBlank()) list.add(InterventionDetailItemType.LOCATION)
            if (coordinates != null) list.add(InterventionDetailItemType.COORDINATES)
            if (showDistance) list.add(InterventionDetailItemType.DISTANCE)
            if (!name?.value.isNullOrBlank()) list.add(InterventionDetailItemType.PATIENT_NAME)
            if (contact != null) list.add(InterventionDetailItemType.CONTACT)
            if (!shortDescription?.value.isNullOrBlank()) list.add(InterventionDetailItemType.SHORT_DESCRIPTION)
            if (!observations?.value.isNullOrBlank()) list.add(InterventionDetailItemType.OBSERVATIONS)
            if (!groupsNames?.value.isNullOrBlank()) list.add(InterventionDetailItemType.GROUPS)
            if (!areaName?.value.isNullOrBlank()) list.add(InterventionDetailItemType.AREA)
            // Only null is tested here, not blank, unlike the text fields above.
            if (estimatedTime?.value != null) list.add(InterventionDetailItemType.ESTIMATED_TIME)
        }
        return list
    }

    private fun observeLocation() {
        // A second observer on the same LiveData as observeIntervention; it only redraws the map.
        binding.viewModel?.intervention?.observe(viewLifecycleOwner) { _ ->
            drawMap()
        }
    }

    private fun observeAttendeesVisibility() {
        binding.viewModel?.showAttendeesButton?.observe(viewLifecycleOwner) { shouldButtonBeVisible ->
            if(shouldButtonBeVisible)
                // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
                binding.layoutMap.btnAttendees.visibility = View.VISIBLE
            else
                binding.layoutMap.btnAttendees.visibility = View.GONE
        }
    }

    override fun onItemViewed(type: InterventionDetailItemType) {
        // Called by the visibility checker for each row type it finds visible, and forwarded to
        // the view model.
        binding.viewModel?.setMissionInformationItemAsViewed(type)
    }

    override fun getAnalyticsViewType() = ScreenViewType.INTERVENTION_DETAIL

    /**
     * Reads the id stored by newInstance under the same key.
     */
    private fun getInterventionId() = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)

    /**
     * Defaults to false when the intervention or its coordinates are not loaded.
     */
    private fun isInterventionLocationRough() = binding.viewModel?.intervention?.value?.coordinates?.isRough ?: false

    companion object {
        /**
         * Puts the id into the arguments Bundle so that getInterventionId can read it back after
         * the fragment is recreated.
         */
        fun newInstance(interventionId: Int): InterventionDetailMissionInformationFragment {
            return InterventionDetailMissionInformationFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentsKeys.INTERVENTION_ID.key, interventionId)
                }
            }
        }
    }
}
