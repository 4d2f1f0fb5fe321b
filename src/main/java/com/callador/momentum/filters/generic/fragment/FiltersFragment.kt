/*
 * Base screen that lists filter types and lets the user toggle filters, with each subclass
 * choosing the backing view model through getFiltersViewModel. onCreateView inflates the binding,
 * sets up pull-to-refresh and the list divider, subscribes to the view model's loading, error and
 * filter-type streams, and then starts the first fetch. Adapter callbacks for enabling or
 * disabling a filter are passed straight to the view model.
 */
package com.callador.momentum.filters.generic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callador.momentum.R
import com.callador.momentum.databinding.FragmentFiltersBinding
import com.callador.momentum.filters.generic.adapter.FiltersTypeAdapter
import com.callador.momentum.filters.generic.display_model.FilterDisplayModel
import com.callador.momentum.filters.generic.display_model.FilterTypeDisplayModel
import com.callador.momentum.filters.generic.view_model.FiltersViewModel
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.extensions.addVerticalDivider

import java.lang.ref.WeakReference

abstract class FiltersFragment : FragmentHandleToolbar(), FiltersTypeAdapter.Callback {
    private lateinit var binding: FragmentFiltersBinding

    private lateinit var viewModel: FiltersViewModel

    override fun getToolbarTitle(): String = getString(R.string.filters)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding to the view lifecycle keeps binding-driven updates tied to the view, which can
        // be destroyed and recreated while the fragment instance lives on.
        binding = FragmentFiltersBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        initViews()
        // Must run before fetchFilters, since fetchFilters reads the lateinit viewModel; the
        // refresh listener set in initViews only calls it later, on a user swipe.
        initViewModel()
        fetchFilters()
        return binding.root
    }

    private fun initViews() {
        initSwipeRefreshLayout()
        initRecyclerView()
    }

    private fun initSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener { fetchFilters() }
    }

    private fun initRecyclerView() {
        binding.recyclerView.addVerticalDivider()
    }

    private fun initViewModel() {
        // This subclass hook runs on every view creation, so it should hand back the same scoped
        // instance rather than building new state each time.
        viewModel = getFiltersViewModel()
        observeLoadingState()
        observeError()
        observeFilters()
    }

    abstract fun getFiltersViewModel(): FiltersViewModel

    private fun observeLoadingState() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // recreating the view does not stack duplicates.
        viewModel.isLoading.observe(viewLifecycleOwner, { showLoading ->
            binding.swipeRefreshLayout.isRefreshing = showLoading
        })
    }

    private fun observeError() {
        viewModel.errorMessageVisibility.observe(viewLifecycleOwner, {
            binding.txtError.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            binding.txtError.text = it
        })
    }

    private fun observeFilters() {
        // A new adapter is built for each emitted list; the fragment is held only weakly by the
        // adapter for callbacks.
        viewModel.filterTypes.observe(viewLifecycleOwner, { filterTypes ->
            binding.recyclerView.adapter = FiltersTypeAdapter(
                requireContext(),
                filterTypes,
                WeakReference(this)
            )
        })
    }

    private fun fetchFilters() {
        viewModel.fetch()
    }

    override fun onFilterEnabled(
        filterType: FilterTypeDisplayModel,
        filter: FilterDisplayModel
    ) {
        viewModel.enable(filterType, filter)
    }

    override fun onFilterDisabled(
        filterType: FilterTypeDisplayModel,
        filter: FilterDisplayModel
    ) {
        viewModel.disable(filterType, filter)
    }
}
