/*
 * Shows the info and news tile on the dashboard, built the same way as the guide tile. The shared
 * simple-item layout gets the info-news icon and title, and its button routes through
 * DashboardRouter to the info news screen.
 */
package com.callador.momentum.dashboard.widgets.info_news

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

class InfoNewsWidgetFragment : Fragment() {

    private lateinit var binding: FragmentDashboardWidgetSimpleItemBinding
    private lateinit var router: DashboardRouter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDashboardWidgetSimpleItemBinding.inflate(inflater, container, false)
        // Binds with the view's lifecycle rather than the fragment's, so bindings stop when the
        // view is destroyed even while the fragment itself is kept.
        binding.lifecycleOwner = viewLifecycleOwner

        // findNavController throws unless this fragment is inside a navigation host, so the tile
        // can only be shown within one.
        val navController = findNavController()
        router = DashboardRouter(navController)

        binding.widget = DashboardWidgetSimpleItem(type = DashboardWidgetType.INFO_NEWS,
        drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_dashboard_info_news)!!,
        title = getString(R.string.uiHome_button_info))

        bindWidgetClickListener()

        return binding.root
    }

    private fun bindWidgetClickListener() {
        binding.button.setOnClickListener {
            router.navigateToInfoNews()
        }
    }
}
