package com.callador.momentum.intervention.attendees.detail.intervention

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionPinDetailBinding
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.generic.extensions.getStringFromArguments
import com.callador.momentum.generic.utils.NavigatorUtils
import com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel

/**
 * Overlay shown when the intervention pin is selected: its title, its coordinates and a button to
 * the external navigator.
 */
class InterventionDetailFragment : AnalyticsBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInterventionPinDetailBinding.inflate(inflater, container, false)
        val coordinates = getCoordinates()
        binding.title = getStringFromArguments(ArgumentsKeys.INTERVENTION_TITLE)
        binding.coordinates = coordinates
        binding.btnNavigator.setOnClickListener {
            val latitude = coordinates.latitude.value
            val longitude = coordinates.longitude.value
            if (latitude != null && longitude != null) {
                NavigatorUtils.navigate(requireContext(), latitude, longitude)
            }
        }
        return binding.root
    }

    private fun getCoordinates(): InterventionDetailCoordinatesDisplayModel =
        getSerializableFromArguments(ArgumentsKeys.INTERVENTION_COORDINATES)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    companion object {
        fun create(title: String, coordinates: InterventionDetailCoordinatesDisplayModel) =
            InterventionDetailFragment().apply {
                arguments = bundleOf(
                    ArgumentsKeys.INTERVENTION_TITLE.key to title,
                    ArgumentsKeys.INTERVENTION_COORDINATES.key to coordinates
                )
            }
    }
}
