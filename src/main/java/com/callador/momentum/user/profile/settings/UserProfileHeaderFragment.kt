/*
 * Shows the logged-in user's profile header, binding a fragment-scoped profile view model to the
 * layout. A profile button opens the profile screen through the settings router. That happens only
 * when the network is available and the user is authenticated at the moment of the click. The
 * repository and router are created in onCreateView before the listener that uses them.
 */
package com.callador.momentum.user.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import com.callador.momentum.databinding.FragmentUserProfileHeaderBinding
import com.callador.momentum.legacy.utils.network.NetworkUtils
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.router.SettingsRouter
import com.callador.momentum.user.profile.view_model.UserProfileViewModel

class UserProfileHeaderFragment : Fragment() {

    private lateinit var binding: FragmentUserProfileHeaderBinding
    private lateinit var isAuthenticatedRepository: IsAuthenticatedRepository
    private lateinit var settingsRouter: SettingsRouter

    companion object {
        fun newInstance() =
            UserProfileHeaderFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserProfileHeaderBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The repository comes from the production service locator, the same locator used to build
        // the view model below.
        isAuthenticatedRepository =
            ServiceLocatorProduction.getIsAuthenticatedRepository(requireContext())

        settingsRouter = SettingsRouter(findNavController())

        initViewModel()
        setListener()

        return binding.root
    }

    private fun initViewModel() {
        // ViewModelProvider scopes the model to this fragment, so the same instance is returned
        // when the view is recreated.
        binding.viewModel = UserProfileViewModel.create(this, ServiceLocatorProduction)
    }

    private fun setListener() {
        binding.btnProfile.setOnClickListener {
            // Both conditions are checked on each tap; if the device is offline or the user is not
            // authenticated, the tap silently does nothing.
            if (NetworkUtils.isNetworkAvailable(requireContext()) && isAuthenticatedRepository.isAuthenticated()
            ) {
                settingsRouter.navigateToProfile()
            }
        }
    }
}
