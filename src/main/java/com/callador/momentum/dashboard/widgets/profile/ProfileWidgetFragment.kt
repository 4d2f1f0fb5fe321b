/*
 * Shows the user-profile dashboard widget, bound to a UserProfileViewModel, with a button that
 * opens the profile screen. onCreateView inflates the binding and sets the view's lifecycle owner
 * so that bound data can update the layout. It creates the router from the fragment's
 * NavController, then attaches the view model and the click listener. The listener depends on the
 * lateinit router being assigned before it is bound.
 */
package com.callador.momentum.dashboard.widgets.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.callador.momentum.dashboard.router.DashboardRouter
import com.callador.momentum.databinding.FragmentDashboardWidgetProfileBinding
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.user.profile.view_model.UserProfileViewModel

class ProfileWidgetFragment : Fragment() {

    private lateinit var binding: FragmentDashboardWidgetProfileBinding

    //ROUTING
    private lateinit var router: DashboardRouter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDashboardWidgetProfileBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        router = DashboardRouter(findNavController())

        initViewModel()
        bindWidgetClickListener()

        return binding.root
    }

    private fun initViewModel() {
        // The view model is built with ServiceLocatorProduction as its dependency source and
        // handed straight to the binding. The fragment keeps no other reference to it.
        binding.viewModel = UserProfileViewModel.create(this, ServiceLocatorProduction)
    }

    /*
     *  EVENT LISTENERS
     */

    private fun bindWidgetClickListener() {
        // Relies on the router assigned in onCreateView before this method is called.
        binding.btnProfile.setOnClickListener {
            router.navigateToProfile()
        }
    }
}
