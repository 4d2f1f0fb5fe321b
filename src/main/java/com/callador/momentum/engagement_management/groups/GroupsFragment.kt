/*
 * Shows the groups of one engagement profile with checkboxes and leads on to its areas. It builds
 * a GroupsViewModel for the profile uuid from its arguments and observes it to drive the swipe
 * refresh, the blocking loader, the list and the error dialogs, then fetches. Checkbox taps go to
 * onChecked or onUnchecked. A row tap or the areas button goes through GroupsRouter to the areas
 * screen, either for one group or for the whole profile. Each new group list gets a fresh adapter.
 */
package com.callador.momentum.engagement_management.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentGroupsBinding
import com.callador.momentum.engagement_management.groups.adapter.GroupsAdapter
import com.callador.momentum.engagement_management.groups.router.GroupsRouter
import com.callador.momentum.engagement_management.groups.view_model.GroupsViewModel
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.addVerticalDivider
import com.callador.momentum.generic.extensions.getStringFromArguments
import com.callador.momentum.generic.extensions.startBlockingLoader
import com.callador.momentum.generic.extensions.stopBlockingLoader
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * One engagement profile (arguments ENGAGEMENT_PROFILE_UUID and ENGAGEMENT_PROFILE, its name): its
 * groups to check, and the way to its areas.
 */
class GroupsFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentGroupsBinding
    private lateinit var groupsRouter: GroupsRouter

    /**
     * Read from the arguments on each access, so the button and row handlers always use this
     * screen's profile.
     */
    private val engagementProfileUuid: String
        get() = getStringFromArguments(ArgumentsKeys.ENGAGEMENT_PROFILE_UUID)

    /**
     * A blank profile name falls back to groups_title; for example, an empty ENGAGEMENT_PROFILE
     * argument gives that string.
     */
    override fun getToolbarTitle(): String =
        getStringFromArguments(ArgumentsKeys.ENGAGEMENT_PROFILE).ifBlank { getString(R.string.groups_title) }

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.GROUPS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGroupsBinding.inflate(inflater, container, false)
        // Lets LiveData in the layout's binding expressions follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        groupsRouter = GroupsRouter(findNavController())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addVerticalDivider()
        // groupsViewModel is read only when a refresh fires, after initViewModel has set it.
        binding.swipeRefreshLayout.setOnRefreshListener { binding.groupsViewModel?.fetch() }
        // Opens the areas of the whole profile, with no group.
        binding.btnAreas.setOnClickListener { groupsRouter.navigateToAreas(engagementProfileUuid) }
        initViewModel()
        // Runs after initViewModel, because before it groupsViewModel is null and the safe call
        // would skip the fetch.
        binding.groupsViewModel?.fetch()
    }

    private fun initViewModel() {
        val viewModel = GroupsViewModel.create(this, ServiceLocatorProduction, engagementProfileUuid)
        binding.groupsViewModel = viewModel
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        viewModel.isBlockingLoading.observe(viewLifecycleOwner) { if (it) startBlockingLoader() else stopBlockingLoader() }
        viewModel.groups.observe(viewLifecycleOwner) { groups ->
            binding.recyclerView.adapter = GroupsAdapter(groups, viewModel.canAccessAreas).apply {
                setOnGroupCheckboxClick { group, checked ->
                    if (checked) viewModel.onChecked(group) else viewModel.onUnchecked(group)
                }
                // The adapter calls this only for selected groups, and only when canAccessAreas is
                // true.
                setOnGroupClick { group -> groupsRouter.navigateToGroupAreas(engagementProfileUuid, group) }
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.ifNotHandled?.let { error ->
                error.message?.let { ErrorAlertDialog.show(requireContext(), it) } ?: GenericErrorAlertDialog.show(requireContext())
            }
        }
    }
}
