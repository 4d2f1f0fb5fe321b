/*
 * Builds the DAE dashboard widget by filling the shared simple-item layout with the DAE type, an
 * icon and a label. A button tap navigates through a router built on the nearest navigation
 * controller. The router must be created before the click listener can fire.
 */
package com.callador.momentum.dashboard.widgets.dae

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ch.callador.core.dashboard.model.DashboardWidgetType
import com.callador.momentum.R
import com.callador.momentum.dashboard.router.DashboardRouter
import com.callador.momentum.dashboard.widgets.model.DashboardWidgetSimpleItem
import com.callador.momentum.databinding.FragmentDashboardWidgetSimpleItemBinding

class DaeWidgetFragment : Fragment() {

    //region PROPERTIES

    private lateinit var binding: FragmentDashboardWidgetSimpleItemBinding
    /**
     * Assigned in onCreateView; the click listener relies on it being set.
     */
    private lateinit var router: DashboardRouter

    //endregion

    //region OVERRIDE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardWidgetSimpleItemBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // findNavController searches the parent fragments, so this child of the dashboard resolves
        // the dashboard's navigation controller; it throws if none is found.
        router = DashboardRouter(findNavController())

        binding.widget = DashboardWidgetSimpleItem(
            DashboardWidgetType.DAE,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_dashboard_dae)!!,
            getString(R.string.uiHome_button_dae)
        )
        // Binds the listener only after the router and widget are set, so a tap always has a
        // router to use.
        bindWidgetClickListener()

        return binding.root
    }

    //endregion

    //region WIRING

    private fun bindWidgetClickListener() {
        binding.button.setOnClickListener {
            router.navigateToDae()
        }
    }

    //endregion
}
