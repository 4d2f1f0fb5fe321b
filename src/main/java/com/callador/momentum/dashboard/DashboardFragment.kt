/*
 * Builds the dashboard screen from a list of enabled widget types. The view binding is inflated
 * first, then the activity-scoped view model is attached, then its widget list is observed. Each
 * emitted list rebuilds the child fragments in one transaction: every current child is removed,
 * then one fragment per type from the factory is added to the widgets container in list order. The
 * call order in onCreateView matters, because observing reads the view model from the binding.
 */
package com.callador.momentum.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import ch.callador.core.dashboard.model.DashboardWidgetType
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.dashboard.view_model.DashboardViewModel
import com.callador.momentum.dashboard.widgets.factory.DashboardWidgetsFragmentsFactory
import com.callador.momentum.databinding.FragmentDashboardBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.service_locator.ServiceLocatorProduction

class DashboardFragment : FragmentHandleToolbar() {

    //region PROPERTIES

    private lateinit var binding: FragmentDashboardBinding

    //endregion

    //region OVERRIDE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        // Ties data-binding updates to the view's lifecycle rather than the fragment's, so bound
        // LiveData stops updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Must run before observeWidgets; otherwise binding.viewModel is still null, the safe call
        // skips observe, and no widgets are ever drawn.
        initViewModel()
        observeWidgets()

        return binding.root
    }

    override fun getAnalyticsViewType(): ScreenViewType? = ScreenViewType.DASHBOARD

    override fun getToolbarTitle(): String = ""

    //endregion

    //region WIRING
    private fun initViewModel() {
        binding.viewModel = DashboardViewModel.create(requireActivity(), ServiceLocatorProduction)
    }

    private fun observeWidgets() {
        // Because the observer uses viewLifecycleOwner, a recreated view gets the latest list
        // again and redraws its widgets.
        binding.viewModel?.widgets?.observe(viewLifecycleOwner, Observer { drawWidgets(it) })
    }

    //endregion

    //region DRAWING

    private fun drawWidgets(widgetsTypes: List<DashboardWidgetType>) {
        // Removals and additions share one transaction, so they are applied together on commit.
        val transaction = childFragmentManager.beginTransaction()
        transaction.disallowAddToBackStack()

        // Queuing removals before additions means, for example, that going from two widget types
        // to one yields two removes and one add, leaving a single child.
        removeAllWidgets(transaction)

        createWidgetsFragments(widgetsTypes).forEach {
            transaction.add(binding.widgetsContainer.id, it)
        }

        transaction.commit()
    }

    private fun createWidgetsFragments(widgetsTypes: List<DashboardWidgetType>): List<Fragment> =
        widgetsTypes.map { DashboardWidgetsFragmentsFactory.createWidget(it) }

    private fun removeAllWidgets(transaction: FragmentTransaction) {
        if (!isAdded) return // fragment not attached to an activity
        // Removes every child fragment known to the child manager, not only those added by earlier
        // draws.
        childFragmentManager.fragments.forEach {
            transaction.remove(it)
        }
    }

    //endregion
}
