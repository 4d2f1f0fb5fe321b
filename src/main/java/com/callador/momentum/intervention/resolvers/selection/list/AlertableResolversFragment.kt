/*
 * Shows the resolvers of one group, whose id and name come from the fragment arguments, and passes
 * selection changes to a view model. onCreateView inflates the binding first, then wires the
 * select-all checkbox, then creates the view model and starts observing it. Each emission of
 * resolvers creates or updates the adapter and sets its callbacks again. Those callbacks forward
 * resolver ids to the view model. Select-all walks the ids the adapter currently holds.
 */
package com.callador.momentum.intervention.resolvers.selection.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionCreationResolversBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.generic.extensions.getStringFromArguments
import com.callador.momentum.generic.extensions.byResourceName
import com.callador.momentum.generic.utils.PhoneUtils
import com.callador.momentum.intervention.resolvers.selection.list.adapter.AlertableResolversAdapter
import com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel
import com.callador.momentum.intervention.resolvers.selection.list.view_model.AlertableResolversViewModel
import com.callador.momentum.service_locator.ServiceLocatorProduction

class AlertableResolversFragment: FragmentHandleToolbar() {

    /**
     * This field can outlive a view; it is replaced whenever the RecyclerView has no adapter.
     */
    private var adapter: AlertableResolversAdapter? = null

    private lateinit var binding: FragmentInterventionCreationResolversBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initViews and initViewModels run, because both read
        // the lateinit field and would throw otherwise.
        binding = FragmentInterventionCreationResolversBinding.inflate(inflater, container, false)
        // Data-binding expressions observe LiveData only while this owner, the view lifecycle, is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner

        initViews()
        initViewModels()

        return binding.root
    }

    private fun initViews() {
        // By the time the listener runs, the click has already toggled isChecked, so checked means
        // select all. If no emission has arrived yet, the adapter is null and nothing happens.
        binding.checkBoxSelectAll.setOnClickListener {
            if (binding.checkBoxSelectAll.isChecked) {
                selectAllResolvers()
            } else {
                deselectAllResolvers()
            }
        }
    }

    private fun initViewModels() {
        // The helpers below reach the view model through the binding, so this assignment must
        // happen before observeResolvers.
        binding.viewModelResolvers = AlertableResolversViewModel.create(
            fragment = this,
            groupId = getGroupId(),
            serviceLocator = ServiceLocatorProduction
        )
        observeResolvers()
    }

    private fun observeResolvers() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        binding.viewModelResolvers?.resolvers?.observe(viewLifecycleOwner) { availableResolvers ->
            setAdapterToRecyclerView(availableResolvers)
        }
    }

    private fun setAdapterToRecyclerView(resolvers: List<AlertableResolverDisplayModel>) {
        // The adapter is created on the first emission for each view. Later emissions update that
        // same instance.
        if (adapter == null || binding.recyclerView.adapter == null) {
            adapter = AlertableResolversAdapter(resolvers)
            binding.recyclerView.adapter = adapter
        } else {
            adapter?.update(resolvers)
        }
        // Callbacks are reassigned on every emission, so a newly created adapter also gets them.
        adapter?.onResolverSelected = { resolver ->
            selectResolver(resolver.id)
        }
        adapter?.onResolverDeselected = { resolver ->
            deselectResolver(resolver.id)
        }
        adapter?.onCallPhoneNumber = { phone ->
            PhoneUtils.dial(requireContext(), phone)
        }
    }

    private fun selectResolver(resolverId: Int) {
        binding.viewModelResolvers?.selectResolver(resolverId)
    }

    private fun deselectResolver(resolverId: Int) {
        binding.viewModelResolvers?.deselectResolver(resolverId)
    }

    private fun selectAllResolvers() {
        // Each id is sent to the view model separately, so five resolvers mean five selectResolver
        // calls.
        adapter?.allResolversIds?.forEach { selectResolver(it) }
    }

    private fun deselectAllResolvers() {
        adapter?.allResolversIds?.forEach { deselectResolver(it) }
    }

    /**
     * The group-name argument is a resource name, resolved against the current context.
     */
    override fun getToolbarTitle(): String = getGroupName().byResourceName(requireContext())

    override fun getAnalyticsViewType(): ScreenViewType? =
        getSerializableFromArguments(ArgumentsKeys.ANALYTICS_VIEW_TYPE) as ScreenViewType?

    private fun getGroupId(): Int = getIntFromArguments(ArgumentsKeys.GROUP_ID)

    private fun getGroupName(): String = getStringFromArguments(ArgumentsKeys.GROUP_NAME)
}
