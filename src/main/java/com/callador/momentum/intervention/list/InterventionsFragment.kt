/*
 * Shows the list of interventions in a swipe-to-refresh recycler view backed by
 * InterventionsViewModel. The view model's loading flag drives the refresh spinner, and its list
 * feeds an adapter that is built on the first emission and updated after that. onResume fetches
 * once and starts polling, and onPause stops it. Emergency push broadcasts trigger the same fetch
 * as a polling tick. When the show_intervention_filters resource is set, a toolbar menu opens the
 * filter screen.
 */
package com.callador.momentum.intervention.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInterventionsBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.generic.extensions.startPolling
import com.callador.momentum.generic.extensions.stopPolling
import com.callador.momentum.intervention.list.adapter.InterventionsAdapter
import com.callador.momentum.intervention.list.display_model.InterventionDisplayModel
import com.callador.momentum.intervention.list.view_model.InterventionsViewModel
import com.callador.momentum.intervention.router.InterventionRouter
import com.callador.momentum.legacy.push.FirebaseService
import com.callador.momentum.service_locator.ServiceLocatorProduction

class InterventionsFragment : FragmentHandleToolbar() {

    /**
     * Assigned in onCreateView, and every other member here relies on that having run first.
     */
    lateinit var binding: FragmentInterventionsBinding

    /**
     * Null until the first list arrives. It is a fragment field, so it outlives the view and is
     * reattached when the view is recreated.
     */
    private var adapter: InterventionsAdapter? = null

    /**
     * Main-looper handler passed to both startPolling and stopPolling, so polling is started and
     * stopped on the same handler.
     */
    private val pollingHandler = Handler(Looper.getMainLooper())

    /**
     * Rebuilt on each onCreateView from that view's nav controller.
     */
    private var interventionRouter: InterventionRouter? = null

    override fun getToolbarTitle() = getString(R.string.tab_intervention_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInterventionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Must exist before initViewModel, because the click handler set up on the first list
        // emission dereferences it with !!.
        interventionRouter = InterventionRouter(findNavController())
        initViews()
        initViewModel()
        // While the fragment exists, any broadcast with the emergency push action refreshes the
        // list. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                interventionNotificationReceived,
                IntentFilter(FirebaseService.EMERGENCY_PUSH_ACTION_SUFFIX)
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When filters are active, the selected-filter item replaces the plain one, so only one of
        // the two is visible.
        addMenuProvider(
            getMenuLayout(),
            { menu ->
                if (showFilters()) {
                    menu.findItem(R.id.item_filters).isVisible = !binding.viewModel!!.hasActiveFilters()
                    menu.findItem(R.id.item_filters_selected).isVisible = binding.viewModel!!.hasActiveFilters()
                }
            },
            {
                // Returns true only for the two filter items to mark the click as handled, and any
                // other id returns false.
                when (it) {
                    R.id.item_filters, R.id.item_filters_selected -> {
                        interventionRouter?.apply {
                            navigateToInterventionFilters(requireContext())
                        }
                        return@addMenuProvider true
                    }
                }
                return@addMenuProvider false
            }
        )
    }

    private fun getMenuLayout() =
        if (showFilters()) R.menu.menu_intervention_list_fragment
        else R.menu.menu_empty

    private fun showFilters() =
        resources.getBoolean(R.bool.show_intervention_filters)

    override fun onResume() {
        super.onResume()
        // Re-runs the menu callback so the filter icon matches hasActiveFilters() each time the
        // screen resumes.
        requireActivity().invalidateOptionsMenu()
        // Fetches immediately rather than waiting for the first polling tick.
        fetchData()
        startPolling(pollingHandler) {
            fetchDataPolling()
        }
    }

    override fun onPause() {
        super.onPause()
        stopPolling(pollingHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(interventionNotificationReceived)
    }

    private fun initViews() {
        binding.swipeRefreshLayout.setOnRefreshListener { fetchData() }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.addVerticalDivider()
        // After the view is recreated, this reattaches an adapter from an earlier list. On the
        // first creation adapter is still null, and it is set only when data arrives.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
    }

    private fun initViewModel() {
        // Both observers use viewLifecycleOwner, so they are dropped when the view is destroyed.
        binding.viewModel = InterventionsViewModel.create(this, ServiceLocatorProduction)
        observeLoadingState()
        observeInterventions()
    }

    private fun observeLoadingState() {
        binding.viewModel?.isLoading?.observe(
            viewLifecycleOwner
        ) { binding.swipeRefreshLayout.isRefreshing = it }
    }

    private fun observeInterventions() {
        binding.viewModel?.interventions?.observe(viewLifecycleOwner) {
            setAdapterToRecyclerView(it)
        }
    }

    /**
     * The first call builds the adapter and wires item clicks to open the preview by intervention
     * id. Later calls only pass the new list to update.
     */
    private fun setAdapterToRecyclerView(interventions: List<InterventionDisplayModel>) {
        if (adapter != null) {
            adapter!!.update(interventions)
        } else {
            adapter = InterventionsAdapter(interventions).apply {
                onInterventionSelected = {
                    interventionRouter!!.navigateFromListToPreview(it.id)
                }
            }
            binding.recyclerView.adapter = adapter
        }
    }

    private fun fetchData() {
        binding.viewModel?.fetch()
    }

    private fun fetchDataPolling() {
        binding.viewModel?.fetchWithoutLoadingBy()
    }

    private val interventionNotificationReceived = object : BroadcastReceiver() {
        // Both the context and the intent are ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            fetchDataPolling()
        }
    }

    override fun getAnalyticsViewType() = ScreenViewType.INTERVENTIONS_LIST

    companion object {

        /**
         * Toggles the label's parent view, so label must have a parent View. It shows text rather
         * than input: for example, input "3" with text "Room 3" shows "Room 3", and an empty or
         * null input hides the parent.
         */
        @JvmStatic
        fun setLabel(input: String?, label: TextView, text: String?) {
            if (TextUtils.isEmpty(input)) {
                (label.parent as View).visibility = View.GONE
            } else {
                (label.parent as View).visibility = View.VISIBLE
                label.text = text
            }
        }
    }
}
