/*
 * Shows the groups of the shared resolvers selection in a list. The first list of groups builds
 * the adapter, and later lists only refresh it. A checkbox tap selects or deselects the whole
 * group through the view model. A row tap navigates to that group's resolvers.
 */
package com.callador.momentum.intervention.resolvers.selection.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.callador.momentum.databinding.FragmentInterventionCreationGroupsBinding
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.intervention.resolvers.selection.groups.adapter.AlertableResolversGroupsAdapter
import com.callador.momentum.intervention.resolvers.selection.groups.view_model.AlertableResolversGroupsViewModel
import com.callador.momentum.intervention.router.InterventionRouter
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * The groups of alertable resolvers, embedded in the alert screen: a group is checked to select
 * all its resolvers, or opened to pick them one by one.
 */
class AlertableResolversGroupsFragment : Fragment() {

    private lateinit var binding: FragmentInterventionCreationGroupsBinding
    private var adapter: AlertableResolversGroupsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInterventionCreationGroupsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Needs the selection that AlertResolversViewModel created beforehand, which is why the
        // parent creates its view model first.
        binding.viewModel = AlertableResolversGroupsViewModel.create(this, ServiceLocatorProduction)
        binding.recyclerView.addVerticalDivider()
        // A new view needs a new adapter, so the reset makes the first emission build one and
        // attach it to this RecyclerView.
        adapter = null

        binding.viewModel?.groups?.observe(viewLifecycleOwner) { groups ->
            adapter?.update(groups) ?: run {
                adapter = AlertableResolversGroupsAdapter(groups).apply {
                    // checked is already the desired state that the adapter worked out: true means
                    // select the whole group.
                    onGroupChecked = { group, checked ->
                        if (checked) binding.viewModel?.selectGroup(group.id) else binding.viewModel?.deselectGroup(group.id)
                    }
                    // findNavController walks up to the parent's NavHostFragment, so the current
                    // destination is the alert screen this action starts from.
                    onGroupSelected = { group ->
                        InterventionRouter(findNavController()).navigateToAlertableResolvers(group.id, group.name)
                    }
                }
                binding.recyclerView.adapter = adapter
            }
        }
        return binding.root
    }
}
