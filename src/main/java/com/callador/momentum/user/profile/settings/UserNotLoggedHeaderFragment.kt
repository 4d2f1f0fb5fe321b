/*
 * Shows a header for users who are not logged in, whose login button asks the settings router to
 * navigate to the login destination.
 */
package com.callador.momentum.user.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.callador.momentum.databinding.FragmentUserNotLoggedHeaderBinding
import com.callador.momentum.settings.router.SettingsRouter

class UserNotLoggedHeaderFragment : Fragment() {

    private lateinit var settingsRouter: SettingsRouter
    private lateinit var binding: FragmentUserNotLoggedHeaderBinding

    companion object {
        fun newInstance() =
            UserNotLoggedHeaderFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserNotLoggedHeaderBinding.inflate(inflater, container, false)
        // Setting the view lifecycle owner lets LiveData bound in the layout update while this
        // fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // findNavController throws if the fragment is not hosted inside a navigation host, so this
        // view can only be created within a navigation graph.
        settingsRouter = SettingsRouter(findNavController())

        // The listener is attached after the router is set, since the click handler uses the
        // lateinit router.
        setListener()

        return binding.root
    }

    private fun setListener() {
        binding.btnLogin.setOnClickListener {
            settingsRouter.navigateToLogin()
        }
    }
}
