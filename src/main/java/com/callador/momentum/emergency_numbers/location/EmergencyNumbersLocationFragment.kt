/*
 * Shows the device's current position as WGS84 decimal degrees and as Swiss LV03 coordinates,
 * refreshed whenever the in-app location service's LiveData emits. onCreateView inflates the
 * binding and obtains the permission checker before it starts observing, because every emission
 * reads both. Each emission goes through formatLocation, which picks one of three displays: the
 * no-permission text, the searching text or the coordinates.
 */
package com.callador.momentum.emergency_numbers.location

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.generic.util.SwissCoordinates
import ch.callador.lib_location.service.InAppLocationService
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction
import com.callador.momentum.R
import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentEmergencyNumbersLocationBinding
import com.callador.momentum.service_locator.ServiceLocatorProduction
import java.text.DecimalFormat

class EmergencyNumbersLocationFragment : AnalyticsBaseFragment() {

    /**
     * Obtained once per fragment instance from the production service locator, when the fragment
     * is constructed and before any view exists.
     */
    private val locationService: InAppLocationService =
        ServiceLocatorProduction.getInAppLocationService()

    private lateinit var binding: FragmentEmergencyNumbersLocationBinding

    private lateinit var locationPermissions: LocationPermissions

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentEmergencyNumbersLocationBinding.inflate(inflater, container, false)

        // Ties data-binding updates to the view lifecycle rather than the fragment's, since the
        // view can be destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        locationPermissions = ServiceLocatorLocationProduction.getLocationPermissions(requireContext())

        observeLocation()

        return binding.root
    }

    private fun observeLocation() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // later emissions never write into a binding whose view is gone.
        locationService.locationAsLiveData.observe(viewLifecycleOwner,
            { location ->
                formatLocation(location)
            })
    }

    private fun formatLocation(location: Location?) {
        // Order matters: a missing permission wins even when a non-null location arrives, and only
        // with permission does a null location show the searching text.
        when {
            locationPermissions.isLocationPermissionNotGranted() -> showGpsNotEnabledMessage()
            location != null -> {
                showLocation(location)
            }
            else -> {
                showSearchingMessage()
            }
        }
    }

    private fun showGpsNotEnabledMessage() {
        binding.callFragTextViewCoordinateWGS.text = this.resources.getString(R.string.uiCall_text_noGps)
        binding.callFragTextViewCoordinateCH1093.text = this.resources.getString(R.string.uiCall_text_noGps)
    }

    private fun showSearchingMessage() {
        binding.callFragTextViewCoordinateWGS.text = this.resources.getString(R.string.uiCall_text_searching)
        binding.callFragTextViewCoordinateCH1093.text = this.resources.getString(R.string.uiCall_text_searching)
    }

    private fun showLocation(location: Location) {

        // Always six decimals and at least one integer digit, so a latitude of 46.948 becomes
        // "46.948000"; separators follow the default locale.
        val formatDecimalDegree: DecimalFormat = DecimalFormat("#0.000000")
        val gpsLatString = formatDecimalDegree.format(location.latitude)
        val gpsLongString = formatDecimalDegree.format(location.longitude)

        // Joined with two spaces around the slash, for example "46.948000  /  7.447400".
        binding.callFragTextViewCoordinateWGS.text = "$gpsLatString  /  $gpsLongString"

        // Swiss LV03 (CH1903) coordinates
        val gpsLV03String = SwissCoordinates.wgs84ToLv03AsString(location.latitude, location.longitude, location.altitude, " / ", true)

        binding.callFragTextViewCoordinateCH1093.text = gpsLV03String
    }

    override fun getAnalyticsViewType() = ScreenViewType.EMERGENCY_NUMBERS_LOCATION


    companion object {
        fun newInstance() = EmergencyNumbersLocationFragment()
    }


}
