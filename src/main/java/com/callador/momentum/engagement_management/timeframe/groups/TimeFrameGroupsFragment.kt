/*
 * Shows the groups for a time frame in a swipe-refreshable list backed by
 * TimeFrameGroupsViewModel, and leaves the screen once a selectable group is picked. onCreateView
 * inflates the data-binding layout, then onViewCreated wires the views, creates the view model and
 * its observers, and triggers the first fetch. That order matters because every fetch and click
 * goes through binding.viewModel, which is null until initViewModel runs. Observers map the
 * loading flags to the refresh spinner and the blocking loader, each group list to a new adapter,
 * and error events to dialogs.
 */
package com.callador.momentum.engagement_management.timeframe.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ch.callador.core.engagement_management.groups.model.Group

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentTimeframeGroupsBinding
import com.callador.momentum.engagement_management.timeframe.groups.adapter.TimeFrameGroupsAdapter
import com.callador.momentum.engagement_management.timeframe.groups.view_model.TimeFrameGroupsViewModel
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.service_locator.ServiceLocatorProduction

class TimeFrameGroupsFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentTimeframeGroupsBinding

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.GROUPS

    override fun getToolbarTitle(): String = getString(R.string.groups_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimeframeGroupsBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh listener set here only reaches the view model on a later user swipe, so it
        // can be wired before the view model exists.
        initViews()
        initViewModel()
        fetchGroups()
    }

    private fun initViews() {
        initRecyclerView()

        initSwipeRefreshLayout()
    }

    private fun initRecyclerView() {
        binding.recyclerView.addVerticalDivider()
    }

    private fun initSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchGroups()
        }
    }

    private fun initViewModel() {
        binding.viewModel = TimeFrameGroupsViewModel.create(this, ServiceLocatorProduction)

        observeLoadingState()
        observeBlockingLoadingState()
        observeGroups()
        observeErrors()
    }

    private fun observeLoadingState() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment survives.
        binding.viewModel?.isLoading?.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    private fun observeBlockingLoadingState() {
        binding.viewModel?.isBlockingLoading?.observe(viewLifecycleOwner) {
            if (it) {
                startBlockingLoader()
            } else {
                stopBlockingLoader()
            }
        }
    }


    private fun observeGroups() {
        // Every emission replaces the adapter with a new one over the whole list.
        binding.viewModel?.groups?.observe(viewLifecycleOwner) {
            setAdapterToRecyclerView(it)
        }
    }

    private fun setAdapterToRecyclerView(groups: List<Group>) {
        val adapter = TimeFrameGroupsAdapter(groups)
        adapter.setOnSelectableGroupClick {
            // The view model is told first, so the selection is recorded before the screen is
            // left.
            binding.viewModel?.onSelectableGroupClick(it)
            goBackToTimeFrameDetail()
        }
        adapter.setOnNotSelectableGroupClick {
            // Tapping a non-selectable group only notifies the view model and keeps this screen
            // open.
            binding.viewModel?.onNotSelectableGroupClick(it)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun fetchGroups() {
        binding.viewModel?.fetch()
    }

    private fun observeErrors() {
        binding.viewModel?.errorEvent?.observe(viewLifecycleOwner) {
            // When ifNotHandled yields null, no dialog is shown for this event.
            val error = it.ifNotHandled
            error?.let {
                if (error.message != null) {
                    ErrorAlertDialog.show(requireContext(), error.message!!)
                } else {
                    // Falls back to a generic dialog when the error has no message.
                    GenericErrorAlertDialog.show(requireContext())
                }
            }
        }
    }

    private fun goBackToTimeFrameDetail() {
        // Routes through the dispatcher so any registered back callbacks run before the default
        // back navigation.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
