/*
 * Shows one intervention's location on a map, with attendee markers when the arguments ask for
 * them. onCreateView inflates the layout, gets the location permission helper, hosts a map child
 * fragment made by MapFragmentFactory and wires the three buttons. Once the map reports ready, it
 * shows the user's position if permission allows, marks and centers on the intervention, then
 * creates the view model and observes it. Attendee lists replace the attendee markers, and
 * selection changes redraw the intervention marker. Map taps go to the view model, and every input
 * is read back from the arguments bundle that newInstance writes.
 */
package com.callador.momentum.intervention.attendees.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction
import ch.callador.lib_maps.MapFragment
import com.callador.momentum.R
import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionMapBinding
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getBooleanFromArguments
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.generic.extensions.replaceFragment
import com.callador.momentum.generic.maps.MapFragmentFactory
import com.callador.momentum.generic.utils.NavigatorUtils
import com.callador.momentum.intervention.attendees.map.view_model.AttendeesMapViewModel
import com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel
import com.callador.momentum.service_locator.ServiceLocatorProduction

class AttendeesMapFragment : AnalyticsBaseFragment(), MapFragment.MapCallback,
  MapFragment.MapClickCallback {

  /**
   * Set in initMap, and every use goes through ?. so a null map turns each call into a no-op.
   */
  private var mapFragment: MapFragment? = null
  /**
   * Stays null until onMapReady, so refresh taps and map taps before then do nothing, and
   * isInterventionSelected reports false.
   */
  private var viewModel: AttendeesMapViewModel? = null
  private lateinit var binding: FragmentInterventionMapBinding
  private lateinit var locationPermissions: LocationPermissions

  companion object {
    fun newInstance(
        interventionId: Int,
        interventionCoordinates: InterventionDetailCoordinatesDisplayModel,
        isInterventionLocationRough: Boolean, showAttendees: Boolean
    ): AttendeesMapFragment =
        AttendeesMapFragment().apply {
          // Later reads use the getters at the bottom, which fetch each value back with the same
          // ArgumentsKeys used here.
          arguments = Bundle().apply {
            putInt(ArgumentsKeys.INTERVENTION_ID.key, interventionId)
            putSerializable(ArgumentsKeys.INTERVENTION_COORDINATES.key, interventionCoordinates)
            putSerializable(ArgumentsKeys.INTERVENTION_IS_ROUGH_COORDINATES.key, isInterventionLocationRough)
            putBoolean(ArgumentsKeys.SHOW_ATTENDEES.key, showAttendees)
          }
        }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentInterventionMapBinding.inflate(inflater, container, false)
    locationPermissions =
        ServiceLocatorLocationProduction.getLocationPermissions(requireContext())
    initMap()
    initButtons()
    return binding.root
  }

  private fun initMap() {
    mapFragment = MapFragmentFactory(
        ServiceLocatorProduction.getConfigurationMapTypeUseCase(requireContext()),
        ServiceLocatorProduction.getInAppLocationService()).create()
    mapFragment?.setMapCallback(this)
    mapFragment?.setMapClickCallback(this)
    // The factory result must be a Fragment for this cast to pass, and the callbacks are set
    // before checkMapIsReady so the ready signal reaches onMapReady here.
    replaceFragment(R.id.mapContainer, mapFragment as Fragment)
    mapFragment?.checkMapIsReady()
  }

  private fun initButtons() {
    initNavigatorButton()
    initRefreshButton()
    initCenterOnMapButton()
  }

  private fun initNavigatorButton() {
    binding.btnNavigator.setOnClickListener {
      getInterventionCoordinates()?.run {
        // Navigation starts only when both coordinates are present, so a null latitude or
        // longitude makes the tap do nothing.
        if (latitude.value != null && longitude.value != null) {
          NavigatorUtils.navigate(requireContext(), latitude.value, longitude.value)
        }
      }
    }
  }

  private fun initRefreshButton() {
    // Refresh is shown only when attendees are displayed, because it refetches them by
    // intervention id through the view model.
    if (needShowAttendees()) {
      with(binding.btnRefresh) {
        visibility = View.VISIBLE
        setOnClickListener { viewModel?.fetchBy(getInterventionId()) }
      }
    } else {
      binding.btnRefresh.visibility = View.GONE
    }
  }

  private fun initCenterOnMapButton() {
    binding.btnCenterOnMe.setOnClickListener {
      mapFragment?.centerMapOnUser()
    }
  }

  /**
   * Order matters: drawMap runs before initViewModel, so the first marker is drawn with selection
   * false and redrawn when showInterventionDetail emits.
   */
  override fun onMapReady() {
    showUserLocationOnMap()
    drawMap()
    initViewModel()
  }

  private fun showUserLocationOnMap() {
    // Without foreground location permission, the user dot stays off and the center-on-me button
    // keeps its layout visibility.
    if(locationPermissions.isForegroundLocationPermissionGranted()) {
      mapFragment?.setUserLocationVisibility(true)
      binding.btnCenterOnMe.visibility = View.VISIBLE
    }
  }

  private fun drawMap() {
    getInterventionCoordinates()?.run {
      if (latitude.value != null && longitude.value != null) {
        drawInterventionMarker()
        mapFragment?.centerMapOn(latitude.value!!, longitude.value!!, false, true)
      }
    }
  }

  private fun drawInterventionMarker() {
    getInterventionCoordinates()?.run {
      if (latitude.value != null && longitude.value != null) {
        mapFragment?.drawInterventionMarker(
            latitude.value!!, longitude.value!!, isInterventionLocationRough(), isInterventionSelected())
      }
    }
  }

  private fun initViewModel() {
    viewModel = AttendeesMapViewModel.create(this, ServiceLocatorProduction, getInterventionId())
    // Attendee markers are observed only when showAttendees is set, but selection status is
    // observed either way.
    if (needShowAttendees()) {
      observeAttendees()
    }
    observeInterventionSelectedStatus()
  }

  private fun observeAttendees() {
      viewModel?.let {
          it.attendees.observe(viewLifecycleOwner) { attendees ->
              attendees?.let {
                  // Clearing first makes each emission replace the previous markers instead of
                  // stacking them, and a null list leaves the current markers untouched.
                  mapFragment?.clearAttendeesMarkers()
                  mapFragment?.addAttendeesMarkers(attendees)
              }
          }
      }
  }

  private fun observeInterventionSelectedStatus() {
      viewModel?.let {
          it.showInterventionDetail.observe(viewLifecycleOwner) {
              // The emitted value is ignored, because drawInterventionMarker reads the selection
              // back through isInterventionSelected.
              drawInterventionMarker()
          }
      }
  }

  override fun onMapPressed() {
      viewModel?.onMapPressed()
  }

  override fun onInterventionPressed() {
      viewModel?.onInterventionPressed()
  }

  override fun onAttendeePressed(id: String) {
      viewModel?.onAttendeePressed(id)
  }

  private fun getInterventionId() = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)

  private fun getInterventionCoordinates() =
      getSerializableFromArguments(ArgumentsKeys.INTERVENTION_COORDINATES) as? InterventionDetailCoordinatesDisplayModel

  private fun needShowAttendees() = getBooleanFromArguments(ArgumentsKeys.SHOW_ATTENDEES)

  private fun isInterventionLocationRough() =
      getBooleanFromArguments(ArgumentsKeys.INTERVENTION_IS_ROUGH_COORDINATES)

  /**
   * A missing view model or a null value both count as not selected.
   */
  private fun isInterventionSelected() = viewModel?.showInterventionDetail?.value == true

  override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.INTERVENTION_ATTENDEE_MAP
}
