/*
 * Shows the login tile on the dashboard. It uses its own login layout instead of the shared simple
 * item and sets no widget data on it. Its login button asks DashboardRouter to open the login
 * screen.
 */
package com.callador.momentum.dashboard.widgets.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.callador.momentum.dashboard.router.DashboardRouter
import com.callador.momentum.databinding.FragmentDashboardWidgetLoginBinding

class LoginWidgetFragment : Fragment() {

    private lateinit var binding: FragmentDashboardWidgetLoginBinding
    private lateinit var router: DashboardRouter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentDashboardWidgetLoginBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The router is rebuilt on every onCreateView, so it uses the nav controller found for the
        // current view.
        router = DashboardRouter(findNavController())

        bindWidgetClickListener()

        return binding.root
    }

    private fun bindWidgetClickListener() {
        binding.btnLogin.setOnClickListener {
            router.navigateToLogin()
        }
    }
}
