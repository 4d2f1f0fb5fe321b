/*
 * Home screen that shows either a login form or a logged-in panel, switching between them by
 * observing an authentication LiveData. onCreateView inflates the data-bound layout, attaches the
 * login and user profile view models, and wires the header, login, profile and logout buttons,
 * with every navigation click going through a HomeRouter built from the nav controller. Push
 * handling can set companion flags before the screen is shown, and onResume reads and clears each
 * one to open news or documents. Login and profile actions only proceed when a network check
 * passes.
 */
package com.callador.momentum.legacy.frag.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.dashboard.widgets.national.adapter.NationalCantonsAdapter
import com.callador.momentum.databinding.FragHomeBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.legacy.frag.home.router.HomeRouter
import com.callador.momentum.legacy.type.TypeLoginData
import com.callador.momentum.legacy.utils.PolUtils
import com.callador.momentum.legacy.utils.network.NetworkUtils
import com.callador.momentum.login.regular.view_model.LoginViewModel
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.startup.on_boarding.user_manual.UserManualActivityContainer
import com.callador.momentum.user.profile.view_model.UserProfileViewModel

class HomeFrag : FragmentHandleToolbar() {

    companion object {
        /**
         * These flags sit in the companion, so one value is shared across fragment instances and
         * outlives view recreation; the setters raise them and onResume lowers them.
         */
        private var OPEN_DOCUMENTS_FROM_PUSH = false
        private var OPEN_NEWS_FROM_PUSH = false

        fun setPendingOpenNews() {
            OPEN_NEWS_FROM_PUSH = true
        }

        fun setPendingOpenDocuments() {
            OPEN_DOCUMENTS_FROM_PUSH = true
        }
    }

    private lateinit var binding: FragHomeBinding
    private var myLoginData: TypeLoginData? = null
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onResume, so the
     * pending-push navigation in onResume always finds it initialised.
     */
    private lateinit var homeRouter: HomeRouter

    override fun getToolbarTitle() = getString(R.string.tab_home_title)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_home, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        initViewModels()
        initActions()
        // Built after initActions, which is fine because the click lambdas only read homeRouter
        // when a click happens.
        homeRouter = HomeRouter(findNavController())

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        myLoginData = PolUtils.getLoginData( activity?.applicationContext )

        binding.apply {
            layoutLogin.apply {
                edtUser.imeOptions = EditorInfo.IME_ACTION_NEXT
                edtPassword.imeOptions = EditorInfo.IME_ACTION_GO
                // Returns true for every action, so the password field consumes all editor
                // actions; only GO starts a login, by clicking the button so the keyboard hiding
                // and network check run as well.
                edtPassword.setOnEditorActionListener { textView, action, keyEvent ->
                    if (action == EditorInfo.IME_ACTION_GO) binding.layoutLogin.btnLogin.performClick()
                    true
                }
            }

            layoutHeaderButtons.btnInfo.setOnClickListener {
                homeRouter.navigateToInfo()
            }
            layoutHeaderButtons.btnGuide.setOnClickListener {
                homeRouter.navigateToGuide()
            }

            layoutHeaderButtons.btnDae.setOnClickListener {
                homeRouter.navigateToDae()
            }

            layoutLogin.btnPasswordRecover.setOnClickListener {
                homeRouter.navigateToPasswordRecovery()
            }

            layoutLogin.btnRegister.setOnClickListener {
                homeRouter.navigateToRegister()
            }


            layoutLogin.btnLogin.setOnClickListener {
                // The keyboard is hidden against both fields' window tokens because either one may
                // hold focus when login is pressed.
                val inputMethodManager =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                        layoutLogin.edtUser.windowToken,
                        0
                )
                inputMethodManager.hideSoftInputFromWindow(
                        layoutLogin.edtPassword.windowToken,
                        0
                )
                // With no network the click does nothing further and authenticate is not called.
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    loginViewModel?.authenticate()
                }
            }

            btnUserManual.setOnClickListener { openUserManual() }
            layoutLogin.btnUserManual.setOnClickListener { openUserManual() }
        }


        showNationalCantons()
        updateViewObservingLoggedStatus()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addMenuProvider(R.menu.menu_empty) { false }
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before navigating so a later resume does not navigate again; if
        // both are set, news is navigated to first and then documents.
        if (OPEN_NEWS_FROM_PUSH) {
            OPEN_NEWS_FROM_PUSH = false
            homeRouter.navigateToNews()
        }
        if (OPEN_DOCUMENTS_FROM_PUSH) {
            OPEN_DOCUMENTS_FROM_PUSH = false
            homeRouter.navigateToDocuments()
        }
    }

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.HOME
    }


    private fun initViewModels() {
        // The login view model is created with the activity, while the profile view model is
        // created with this fragment.
        binding.loginViewModel = LoginViewModel.create(requireActivity(), ServiceLocatorProduction)
        binding.userViewModel = UserProfileViewModel.create(this, ServiceLocatorProduction)
    }

    private fun initActions() {
        buildProfileAction()
        buildLogoutAction()
    }

    private fun showNationalCantons() {
        // The resource boolean decides whether the grid gets an adapter; when it is false the grid
        // is left without one.
        if (resources.getBoolean(R.bool.show_national_cantons)) {
            val adapter = NationalCantonsAdapter(requireContext())
            binding.cantonsGridView.adapter = adapter
        }
    }

    private fun openUserManual() {
        startActivity(Intent(context, UserManualActivityContainer::class.java))
    }

    private fun updateViewObservingLoggedStatus() {
        val isAuthenticatedRepository =
                ServiceLocatorProduction.getIsAuthenticatedRepository(requireContext())
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The == true
        // check treats a null value as logged out, and INVISIBLE hides a panel while keeping its
        // layout space.
        isAuthenticatedRepository.isAuthenticatedLiveData()
                .observe(viewLifecycleOwner, Observer { isAuthenticated ->
                    if (isAuthenticated == true) {
                        binding.layoutLogin.layoutLogin.visibility = View.INVISIBLE
                        binding.layoutLoginSuccessful.visibility = View.VISIBLE
                    } else {
                        binding.layoutLogin.layoutLogin.visibility = View.VISIBLE
                        binding.layoutLoginSuccessful.visibility = View.INVISIBLE
                    }
                })
    }

    private fun buildLogoutAction() {
        binding.btnLogout.setOnClickListener {
            // A fresh use case is fetched from the service locator on every click, passing true as
            // its second argument.
            val logoutUseCase = ServiceLocatorProduction.getLogoutUseCase(requireContext(), true)
            logoutUseCase.logout()
        }
    }

    private fun buildProfileAction() {
        // The repository is fetched once while wiring, but isAuthenticated() is asked on each
        // click; navigation to the profile needs both a network and an authenticated user,
        // otherwise the click has no effect.
        val isAuthenticatedRepository =
                ServiceLocatorProduction.getIsAuthenticatedRepository(requireContext())
        binding.btnProfile.setOnClickListener {
            if (NetworkUtils.isNetworkAvailable(requireContext()) && isAuthenticatedRepository.isAuthenticated())
                homeRouter.navigateToProfile()
        }
    }
}
