/*
 * Shows the national-guide dashboard widget as a simple item card whose button opens the national
 * guide. onCreateView inflates the binding and creates a DashboardRouter from this fragment's
 * NavController. It then sets a DashboardWidgetSimpleItem for the layout and finally wires the
 * button. The click handler uses the lateinit router, so the router must be assigned before the
 * listener is bound.
 */
package com.callador.momentum.dashboard.widgets.national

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

class NationalGuideWidgetFragment : Fragment() {

    private lateinit var binding: FragmentDashboardWidgetSimpleItemBinding

    //ROUTING
    private lateinit var router: DashboardRouter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDashboardWidgetSimpleItemBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        // findNavController throws unless the fragment is hosted in a navigation graph, so this
        // widget can only be used inside a NavHost.
        router = DashboardRouter(findNavController())

        binding.widget = DashboardWidgetSimpleItem(DashboardWidgetType.NATIONAL_GUIDE, ContextCompat.getDrawable(requireContext(), R.drawable.ic_dashboard_national_guide)!!, getString(R.string.tab_national_guide_title))

        // This call comes after router is assigned, so the router is already set by the time the
        // button can be clicked.
        bindWidgetClickListener()

        return binding.root
    }

    /*
     *  EVENT LISTENERS
     */

    private fun bindWidgetClickListener() {
        binding.button.setOnClickListener {
            router.navigateToNationalGuide()
        }
    }
}
