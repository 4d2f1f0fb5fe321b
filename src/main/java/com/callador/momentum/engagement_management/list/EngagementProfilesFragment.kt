/*
 * Shows the user's engagement profiles as cards, without data binding: views are found by id and
 * each LiveData of EngagementProfilesViewModel is observed by hand. The loading flag drives the
 * swipe refresh, the blocking flag the full-screen loader, and the empty and error flags two text
 * views. Each profile list gets a new adapter. A card tap goes through EngagementProfilesRouter to
 * the profile's groups, and the profiles are fetched once all observers are in place.
 */
package com.callador.momentum.engagement_management.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.engagement_management.list.adapter.EngagementProfilesAdapter
import com.callador.momentum.engagement_management.list.router.EngagementProfilesRouter
import com.callador.momentum.engagement_management.list.view_model.EngagementProfilesViewModel
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.custom_views.swipe_refresh_layout.SwipeRefreshLayoutPrimaryColorTint
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * The user's engagement profiles (the start of "groups and areas"): switch each on or off, tap one
 * to choose its groups and areas.
 */
class EngagementProfilesFragment : FragmentHandleToolbar() {

    private lateinit var viewModel: EngagementProfilesViewModel
    private lateinit var router: EngagementProfilesRouter

    override fun getToolbarTitle(): String = getString(R.string.engagement_profiles_title)

    /**
     * This screen reports no analytics view type.
     */
    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_engagement_profiles, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        router = EngagementProfilesRouter(findNavController())
        // The router and view model are lateinit and must be set before any listener below can
        // fire.
        viewModel = EngagementProfilesViewModel.create(this, ServiceLocatorProduction)
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayoutPrimaryColorTint>(R.id.swipeRefreshLayout)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        swipeRefreshLayout.setOnRefreshListener { viewModel.fetch() }
        viewModel.isLoading.observe(viewLifecycleOwner) { swipeRefreshLayout.isRefreshing = it }
        viewModel.isBlockingLoading.observe(viewLifecycleOwner) { if (it) startBlockingLoader() else stopBlockingLoader() }
        // txtEmpty shows only after a successful load with no profiles; txtError shows only when
        // the load failed.
        viewModel.emptyMessageVisibility.observe(viewLifecycleOwner) { setVisible(view.findViewById(R.id.txtEmpty), it) }
        viewModel.errorMessageVisibility.observe(viewLifecycleOwner) { setVisible(view.findViewById(R.id.txtError), it) }
        viewModel.profiles.observe(viewLifecycleOwner) { profiles ->
            recyclerView.adapter = EngagementProfilesAdapter(profiles, viewModel).apply {
                setOnProfileClick { router.navigateToGroups(it) }
            }
        }
        // A non-null message shows in ErrorAlertDialog and a null one in the generic dialog;
        // nothing shows when ifNotHandled returns null.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { error ->
                error.message?.let { ErrorAlertDialog.show(requireContext(), it) } ?: GenericErrorAlertDialog.show(requireContext())
            }
        }
        // Runs each time the view is created, so returning to this screen fetches the profiles
        // again.
        viewModel.fetch()
    }

    private fun setVisible(textView: TextView, visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden text takes no space.
        textView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
