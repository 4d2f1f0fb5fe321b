/*
 * Shows an event's interventions in a ViewPager linked to a TabLayout, wired through data binding.
 * The fragment is created with newInstance, which stores the intervention id and the actions flag
 * in its arguments, and every later read goes back to those arguments. onCreateView inflates the
 * binding, links the tabs to the pager, then obtains the view model and starts observing it. Each
 * time the intervention list emits, a new adapter is built from that list and both argument
 * values, and set on the pager with the child fragment manager.
 */
package com.callador.momentum.intervention.attendees.list.interventions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.momentum.BootStrap
import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentEventInterventionsBinding
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getBooleanFromArguments
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.intervention.attendees.list.interventions.adapter.EventInterventionsAdapter
import com.callador.momentum.intervention.attendees.list.interventions.view_model.EventInterventionsViewModel
import com.callador.momentum.service_locator.ServiceLocatorProduction

class EventInterventionsFragment : AnalyticsBaseFragment() {

    companion object {
        fun newInstance(
            interventionId: Int,
            userCanDoActionsOnAttendees: Boolean
        ): EventInterventionsFragment {
            val fragment = EventInterventionsFragment()
            val bundle = Bundle()

            bundle.putInt(ArgumentsKeys.INTERVENTION_ID.key, interventionId)
            bundle.putBoolean(
                ArgumentsKeys.USER_CAN_DO_ACTIONS_ON_ATTENDEES.key,
                userCanDoActionsOnAttendees
            )

            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var binding: FragmentEventInterventionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventInterventionsBinding.inflate(inflater, container, false)
        // This is needed so that LiveData used in the layout's bindings updates along with this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        initViews()
        initViewModel()
        return binding.root
    }

    private fun initViews() {
        initViewPager()
    }

    private fun initViewPager() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun initViewModel() {
        // The view model is scoped to the parent fragment, so it is shared with that parent and
        // outlives this fragment's view. requireParentFragment throws if this fragment is not
        // nested in another fragment.
        val parent = requireParentFragment()
        binding.viewModel = EventInterventionsViewModel.create(
            parent,
            BootStrap.instance(),
            ServiceLocatorProduction,
            getInterventionId()
        )
        observeInterventions()
    }

    private fun observeInterventions() {
        binding.viewModel?.interventions?.observe(viewLifecycleOwner) {
            // A fresh adapter replaces the old one on every emission, so the pager is rebuilt
            // whenever the list changes.
            binding.viewPager.adapter = EventInterventionsAdapter(
                interventions = it,
                eventInterventionId = getInterventionId(),
                userCanCheckAttendees = userCanDoActionsOnAttendees(),
                fm = childFragmentManager
            )
        }
    }

    private fun getInterventionId(): Int = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)

    private fun userCanDoActionsOnAttendees(): Boolean =
        getBooleanFromArguments(ArgumentsKeys.USER_CAN_DO_ACTIONS_ON_ATTENDEES)

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.INTERVENTION_ATTENDEE_LIST

}
