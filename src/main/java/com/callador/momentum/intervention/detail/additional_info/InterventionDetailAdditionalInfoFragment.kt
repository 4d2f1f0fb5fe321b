/*
 * Lists the additional information of an intervention and drives its refresh. It uses the view
 * model held by the parent fragment and shows its loading flag as the swipe-refresh spinner. A new
 * list adapter is built on each additionalInfo emission, and each bound row reports its key back
 * to the view model as viewed.
 */
package com.callador.momentum.intervention.detail.additional_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionDetailAdditionalInfoBinding
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.intervention.detail.additional_info.adapter.InterventionDetailAdditionalInfoAdapter
import com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel

/**
 * The additional-information tab of the intervention detail. It shares the detail's view model
 * with the mission-information tab; an item counts as seen once its row is shown.
 */
class InterventionDetailAdditionalInfoFragment : AnalyticsBaseFragment() {

    private lateinit var binding: FragmentInterventionDetailAdditionalInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInterventionDetailAdditionalInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // requireParentFragment throws when this fragment is not nested in another one, so it must
        // be shown inside the detail container.
        binding.viewModel = InterventionDetailMissionInformationViewModel.getFrom(parentFragment = requireParentFragment())
        binding.recyclerView.addVerticalDivider()

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The viewed state is updated first; the data is then fetched again for the
            // intervention id in this fragment's arguments.
            binding.viewModel?.updateViewedItemsStatus()
            binding.viewModel?.fetchBy(getIntFromArguments(ArgumentsKeys.INTERVENTION_ID))
        }
        binding.viewModel?.isLoading?.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        // A new adapter is set on every emission, so every visible row is bound again and reports
        // its key again.
        binding.viewModel?.additionalInfo?.observe(viewLifecycleOwner) { additionalInfo ->
            binding.recyclerView.adapter = InterventionDetailAdditionalInfoAdapter(additionalInfo.items) { key ->
                binding.viewModel?.setAdditionalInfoItemAsViewed(key)
            }
        }
        return binding.root
    }

    override fun getAnalyticsViewType(): ScreenViewType? = null

    companion object {
        fun newInstance(interventionId: Int): InterventionDetailAdditionalInfoFragment =
            InterventionDetailAdditionalInfoFragment().apply {
                arguments = Bundle().apply { putInt(ArgumentsKeys.INTERVENTION_ID.key, interventionId) }
            }
    }
}
