/*
 * Shows a list of areas with checkboxes: either the top level of an engagement profile or, when
 * the AREA argument is present, the sub-areas of that area, optionally inside the group given by
 * GROUP. The fragment builds an AreasViewModel from its arguments and observes its LiveData to
 * drive the swipe refresh, the blocking loader, the list and the error dialogs, then starts a
 * fetch once the view exists. Row taps go through AreasRouter, which reopens this screen for the
 * tapped area with the current arguments; checkbox taps go to onChecked or onUnchecked. The
 * adapter is kept across list emissions and dropped along with the view.
 */
package com.callador.momentum.engagement_management.areas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.groups.model.Group

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentAreasBinding
import com.callador.momentum.engagement_management.areas.adapter.AreasAdapter
import com.callador.momentum.engagement_management.areas.router.AreasRouter
import com.callador.momentum.engagement_management.areas.view_model.AreasViewModel
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.generic.extensions.getStringFromArguments
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * The areas of an engagement profile, or of one of its groups (arguments AREA_VIEW_TYPE,
 * ENGAGEMENT_PROFILE_UUID, GROUP for AREAS_IN_GROUPS, and AREA to list the sub-areas of an area).
 */
class AreasFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentAreasBinding
    private lateinit var areasRouter: AreasRouter
    private var adapter: AreasAdapter? = null

    /**
     * The most specific name wins. For sub-areas of area X inside group G the title is X's name;
     * with no area but group G it is G's name; with neither it is the areas_title string.
     */
    override fun getToolbarTitle(): String = parentArea?.name ?: parentGroup?.name ?: getString(R.string.areas_title)

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.AREAS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAreasBinding.inflate(inflater, container, false)
        // Needed so LiveData used in the layout's binding expressions updates with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // findNavController needs this fragment to sit in a navigation host; the router is kept
        // for row taps.
        areasRouter = AreasRouter(findNavController())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addVerticalDivider()
        // binding.viewModel is read only when a refresh fires, so it is set by then, even though
        // initViewModel runs after this line.
        binding.swipeRefreshLayout.setOnRefreshListener { binding.viewModel?.fetch() }
        initViewModel()
        // Must follow initViewModel, because before it binding.viewModel is null and the safe call
        // would skip the fetch.
        binding.viewModel?.fetch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view has a new RecyclerView. Clearing the adapter makes the next list
        // emission build and attach a fresh adapter, instead of updating the one tied to the old
        // view.
        adapter = null
    }

    private fun initViewModel() {
        val viewModel = AreasViewModel.create(
            fragment = this,
            serviceLocator = ServiceLocatorProduction,
            areasViewType = getSerializableFromArguments(ArgumentsKeys.AREA_VIEW_TYPE),
            engagementProfileUuid = getStringFromArguments(ArgumentsKeys.ENGAGEMENT_PROFILE_UUID),
            parentArea = parentArea,
            parentGroup = parentGroup
        )
        binding.viewModel = viewModel
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        viewModel.isSwipeRefreshEnabled.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isEnabled = it }
        viewModel.isBlockingLoading.observe(viewLifecycleOwner) { if (it) startBlockingLoader() else stopBlockingLoader() }
        viewModel.areas.observe(viewLifecycleOwner) { setAdapterToRecyclerView(it) }
        // A non-null message shows in ErrorAlertDialog and a null message shows the generic
        // dialog. Nothing shows when ifNotHandled returns null.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { error ->
                error.message?.let { ErrorAlertDialog.show(requireContext(), it) } ?: GenericErrorAlertDialog.show(requireContext())
            }
        }
    }

    private fun setAdapterToRecyclerView(areas: List<Area>) {
        // The first list creates the adapter and wires its callbacks; later lists go to update on
        // that same adapter.
        adapter?.update(areas) ?: run {
            adapter = AreasAdapter(areas).also { adapter ->
                adapter.setOnAreaClick { area -> areasRouter.navigateToArea(area, requireArguments()) }
                adapter.setOnAreaCheckboxClick { area, checked ->
                    if (checked) binding.viewModel?.onChecked(area) else binding.viewModel?.onUnchecked(area)
                }
                binding.recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Read from the arguments on every access, and null when the argument is absent, as on the
     * top-level screen.
     */
    private val parentArea: Area?
        get() = arguments?.getSerializable(ArgumentsKeys.AREA.key) as Area?

    private val parentGroup: Group?
        get() = arguments?.getSerializable(ArgumentsKeys.GROUP.key) as Group?
}
