/*
 * Shows the guide tile on the dashboard. onCreateView inflates the shared simple-item layout,
 * fills it with the guide icon and title, and wires the tile's button to a DashboardRouter that
 * opens the guide screen.
 */
package com.callador.momentum.dashboard.widgets.guide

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

class GuideWidgetFragment : Fragment() {

    private lateinit var binding: FragmentDashboardWidgetSimpleItemBinding
    /**
     * Set in onCreateView before the click listener is bound. A click is its only use, so the
     * listener cannot reach it before it is set.
     */
    private lateinit var router: DashboardRouter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDashboardWidgetSimpleItemBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val navController = findNavController()
        router = DashboardRouter(navController)

        // The !! makes a missing ic_dashboard_guide drawable fail here with a NullPointerException
        // rather than binding a null icon.
        binding.widget = DashboardWidgetSimpleItem(type = DashboardWidgetType.GUIDE,
        drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_dashboard_guide)!!,
        title = getString(R.string.uiHome_button_guide))

        bindWidgetClickListener()

        return binding.root
    }

    private fun bindWidgetClickListener() {
        binding.button.setOnClickListener {
            router.navigateToGuide()
        }
    }
}
