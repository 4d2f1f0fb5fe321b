/*
 * Shows the areas under a parent group, and optionally a parent area, as a list with checkboxes. A
 * view model built from the fragment arguments exposes LiveData for loading, blocking loading,
 * swipe enablement, the area list and error events. Each of these is observed on the view
 * lifecycle. The first load and every swipe refresh call fetch on that view model. Checkbox
 * toggles go back to it, while row taps navigate through the router. The list adapter is created
 * on the first emission, updated on later ones and dropped when the view is destroyed.
 */
package com.callador.momentum.engagement_management.timeframe.areas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.groups.model.Group
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentTimeframeAreasBinding
import com.callador.momentum.engagement_management.areas.adapter.AreasAdapter
import com.callador.momentum.engagement_management.timeframe.areas.router.TimeFrameAreasRouter
import com.callador.momentum.engagement_management.timeframe.areas.view_model.TimeFrameAreasViewModel
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.service_locator.ServiceLocatorProduction

class TimeFrameAreasFragment : FragmentHandleToolbar() {

    /**
     * Reassigned on each onCreateView, so observers and listeners always act on the current view's
     * binding.
     */
    private lateinit var binding: FragmentTimeframeAreasBinding
    private lateinit var areasRouter: TimeFrameAreasRouter

    /**
     * Nulled in onDestroyView, so a recreated view builds a new adapter for its new RecyclerView
     * instead of updating one attached to the old view.
     */
    private var adapter: AreasAdapter? = null

    override fun getToolbarTitle(): String {
        return getString(R.string.areas_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimeframeAreasBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        areasRouter = TimeFrameAreasRouter(findNavController())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
        // Must run after initViewModel: fetchAreas reaches the view model through a safe call on
        // binding.viewModel, so calling it earlier would do nothing.
        fetchAreas()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    private fun initViews() {
        initRecyclerView()
        initSwipeRefreshLayout()
    }

    private fun initRecyclerView() {
        binding.recyclerView.addVerticalDivider()
    }

    private fun initSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener { fetchAreas() }
    }

    private fun initViewModel() {
        // Parent group and area are read from the arguments at this point, so a missing group
        // fails here.
        binding.viewModel = TimeFrameAreasViewModel.create(
            fragment = this,
            serviceLocator = ServiceLocatorProduction,
            parentGroup = parentGroup,
            parentArea = parentArea
        )

        observeLoadingState()
        observeBlockingLoadingState()
        observeSwipeRefreshEnabled()
        observeAreas()
        observeErrors()
    }

    private fun observeLoadingState() {
        // Only the swipe indicator follows this state; the full-screen blocking loader is driven
        // separately by isBlockingLoading.
        binding.viewModel?.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    private fun observeBlockingLoadingState() {
        binding.viewModel?.isBlockingLoading?.observe(viewLifecycleOwner) { isBlockingLoading ->
            if (isBlockingLoading) {
                startBlockingLoader()
            } else {
                stopBlockingLoader()
            }
        }
    }

    private fun observeSwipeRefreshEnabled() {
        // While disabled, the user cannot pull to refresh, but fetchAreas can still be called from
        // code.
        binding.viewModel?.isSwipeRefreshEnabled?.observe(viewLifecycleOwner) { isSwipeRefreshEnabled ->
            binding.swipeRefreshLayout.isEnabled = isSwipeRefreshEnabled
        }
    }

    private fun observeAreas() {
        binding.viewModel?.areas?.observe(viewLifecycleOwner) { areas ->
            setAdapterToRecyclerView(areas)
        }
    }

    private fun setAdapterToRecyclerView(areas: List<Area>) {
        // The first emission creates the adapter, wires both click handlers and attaches it; later
        // emissions only pass the new list to update, keeping the existing handlers.
        if (adapter != null) {
            adapter?.update(areas)
        } else {
            adapter = AreasAdapter(areas).also { adapter ->
                setOnAreaClick(adapter)
                setOnAreaCheckBoxClick(adapter)
                binding.recyclerView.adapter = adapter
            }
        }
    }

    private fun setOnAreaClick(adapter: AreasAdapter) {
        // Navigation always passes the group from the arguments, even when this screen is showing
        // areas under a parent area.
        adapter.setOnAreaClick { area ->
            areasRouter.navigateToArea(area = area, group = parentGroup)
        }
    }

    private fun setOnAreaCheckBoxClick(adapter: AreasAdapter) {
        adapter.setOnAreaCheckboxClick { area, checked ->
            if (checked)
                binding.viewModel?.onChecked(area)
            else
                binding.viewModel?.onUnchecked(area)
        }
    }

    private fun fetchAreas() {
        binding.viewModel?.fetch()
    }

    private fun observeErrors() {
        binding.viewModel?.errorEvent?.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { error ->
                if (error.message != null) {
                    ErrorAlertDialog.show(requireContext(), error.message!!)
                } else {
                    GenericErrorAlertDialog.show(requireContext())
                }
            }
        }
    }

    /**
     * Null when no area was passed in the arguments, and it is handed to the view model as is.
     */
    private val parentArea: Area?
        get() = (getSerializableFromArguments(ArgumentsKeys.AREA) as Area?)

    /**
     * Forced non-null, so opening this screen without a group argument throws on first access.
     */
    private val parentGroup: Group
        get() = getSerializableFromArguments<Group?>(ArgumentsKeys.GROUP)!!

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.AREAS
    }
}
