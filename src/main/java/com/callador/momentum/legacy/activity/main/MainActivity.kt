/*
 * Hosts the app's main screen, wiring the bottom navigation, the emergency service manager, login
 * events and a geolocation error banner. onCreate builds the navigation manager and router before
 * TicTacServiceManager, because the manager is passed to it with a non-null assertion. The
 * authentication LiveData then starts or stops the emergency service and background location, and
 * updates the badge and tab state. Each onResume registers the emergency broadcast receiver,
 * starts location services when foreground permission is granted, routes a pending push "code"
 * extra and starts banner polling. onPause undoes the receiver, the emergency service and the
 * polling.
 */
package com.callador.momentum.legacy.activity.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.user.authentication.events.AuthenticationEvent
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction
import com.callador.momentum.R
import com.callador.momentum.bottom_navigation_view.manager.BottomNavigationViewManager
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum
import com.callador.momentum.bottom_navigation_view.router.BottomNavigationViewRouter
import com.callador.momentum.databinding.ActivityMainBinding
import com.callador.momentum.generic.device.settings.sender.DeviceSettingsSender
import com.callador.momentum.generic.dialogs.ConfirmationAlertDialog
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.extensions.addFragment
import com.callador.momentum.generic.extensions.isOnRoot
import com.callador.momentum.generic.extensions.removeFragment
import com.callador.momentum.legacy.activity.main.tic_tac_service.TicTacServiceManager
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.push.FirebaseService
import com.callador.momentum.legacy.push.channel.PushNotificationChannelManager
import com.callador.momentum.legacy.push.notification.enums.PushNotificationCode
import com.callador.momentum.login.regular.view_model.LoginViewModel
import com.callador.momentum.service.background_location.BackgroundLocationService
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.SettingsGeolocationBannerErrorFragment
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.SettingsGeolocationBannerErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private var ticTacServiceManager: TicTacServiceManager? = null

    private var locationPermissions: LocationPermissions? = null

    private var isAuthenticatedRepository: IsAuthenticatedRepository? = null

    private var bottomNavigationViewManager: BottomNavigationViewManager? = null

    private var bottomNavigationViewRouter: BottomNavigationViewRouter? = null

    private lateinit var loginViewModel: LoginViewModel

    private lateinit var binding: ActivityMainBinding

    /**
     * Holds the id returned by addFragment for the banner, so a later hidden state can remove that
     * same fragment.
     */
    private var bannerErrorFragmentId: String? = null

    private lateinit var settingsGeolocationBannerErrorViewModel: SettingsGeolocationBannerErrorViewModel

    /**
     * Only receives while registered, which is between onResume and onPause, so emergency pushes
     * that arrive while the activity is paused trigger no search here.
     */
    private val emergencyPushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            ticTacServiceManager?.performEmergencySearch()
        }
    }

    /**
     * Enabled from creation, so every back press goes through this callback. With a navigation
     * controller it pops one level, or asks to exit at the root. Without one it always asks to
     * exit.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            bottomNavigationViewManager?.navigation?.let { navController ->

                if (navController.isOnRoot()) {
                    requestToCloseApplication()
                } else {
                    navController.popBackStack()
                }

            } ?: requestToCloseApplication()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this

        initToolbar()

        // Both must be assigned before the TicTacServiceManager call below, whose non-null
        // assertions would otherwise throw.
        isAuthenticatedRepository = ServiceLocatorProduction.getIsAuthenticatedRepository(this)
        locationPermissions = ServiceLocatorLocationProduction.getLocationPermissions(this)

        // Must run before TicTacServiceManager creation, which asserts bottomNavigationViewManager
        // is non-null.
        setUpNavigation()

        ticTacServiceManager =
            TicTacServiceManager.newInstance(
                this,
                isAuthenticatedRepository!!,
                locationPermissions!!,
                bottomNavigationViewManager!!
            )

        initLoginViewModel()
        observeAuthentication()
        // Assigns the lateinit view model that onResume and onPause use, so it has to stay in
        // onCreate.
        initGeolocationBannerErrorViewModel()
        createGeneralNotificationChannelToForceNotificationRequest()

        DeviceSettingsSender.schedule(this)

        // Tied to this lifecycle, so the callback is only active while the activity is at least
        // started.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )

    }

    private fun createGeneralNotificationChannelToForceNotificationRequest() {
        PushNotificationChannelManager.register(this, PushNotificationCode.DEFAULT)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Sends the toolbar home button through the dispatcher, so it follows the same
        // pop-or-confirm-exit rule as the system back.
        if (item.itemId == android.R.id.home) {

            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setUpNavigation() {
        bottomNavigationViewManager =
            BottomNavigationViewManager(
                this,
                binding.bottomNavigation
            )

        // The router takes the manager, so the manager is created first.
        bottomNavigationViewRouter =
            BottomNavigationViewRouter(
                this,
                bottomNavigationViewManager!!
            )

    }

    /**
     * Runs on every resume, so services start as soon as the user returns with foreground
     * permission granted. Without it, nothing is started here.
     */
    private fun checkLocationPermissions() {

        locationPermissions?.let { permissions ->

            if (permissions.isForegroundLocationPermissionGranted()) {

                //we now have permission to effectively start this service
                ServiceLocatorProduction.getInAppLocationService()
                    .start(this)

                ticTacServiceManager?.startEmergencyService()

                // For background location
                BackgroundLocationService.start(this)
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Listens only for the FirebaseService.EMERGENCY_PUSH_ACTION_SUFFIX action through the
        // local, in-process broadcast manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            emergencyPushReceiver, IntentFilter(
                FirebaseService.EMERGENCY_PUSH_ACTION_SUFFIX
            )
        )

        checkLocationPermissions()

        // Uses the activity's current intent. The extra is removed once handled, so later resumes
        // do not route again.
        isOpenedFromPush(intent)

        settingsGeolocationBannerErrorViewModel.startPolling()

    }

    override fun onPause() {
        super.onPause()

        // Paired with the start in checkLocationPermissions or the authentication observer, which
        // start it again when the activity becomes visible.
        ticTacServiceManager?.stopEmergencyService()
        settingsGeolocationBannerErrorViewModel.stopPolling()
        // Registered again on resume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(emergencyPushReceiver)

    }

    override fun onDestroy() {
        super.onDestroy()

        ticTacServiceManager?.destroyTicTacService()

    }

    private fun isOpenedFromPush(intent: Intent) {

        // Example: code EMERGENCY_NEW with old emergencies on and a signed-out user sets the
        // pending flag. Later the authentication observer sees true, clears the flag and opens
        // LegacyInterventions. With old emergencies off, intervention codes only have the extra
        // removed.
        if (intent.extras != null) {

            if (intent.extras!!.containsKey("code")) {

                val code = PushNotificationCode.fromCode(intent.extras!!.getString("code")!!)

                if (isInterventionCode(code)) {
                    if (Globals.getInstance()
                            .useOldEmergencies(this@MainActivity)
                    ) {
                        if (isAuthenticatedRepository!!.isAuthenticated()) {
                            bottomNavigationViewRouter?.navigateTo(BottomNavigationViewTabEnum.LegacyInterventions)
                        } else {
                            Globals.getInstance().isEmergencyPushActionPending = true

                            //On successful user login, MainActivity observeAuthentication will be
                            //notified so to also check this flag
                        }
                    }

                } else if (code == PushNotificationCode.NEWS) {
                    bottomNavigationViewRouter?.navigateTo(BottomNavigationViewTabEnum.News)

                } else if (code == PushNotificationCode.DOCUMENTS) {
                    bottomNavigationViewRouter?.navigateTo(BottomNavigationViewTabEnum.Documents)

                }
                // Removed for every code, including codes with no branch above, so each push is
                // handled at most once.
                intent.removeExtra("code")
            }
        }
    }

    /**
     * True only for the three emergency codes: new, update and cancelled.
     */
    private fun isInterventionCode(code: PushNotificationCode): Boolean {
        return code == PushNotificationCode.EMERGENCY_NEW ||
                code == PushNotificationCode.EMERGENCY_UPDATE ||
                code == PushNotificationCode.EMERGENCY_CANCELLED
    }

    private fun observeAuthentication() {
        // Runs for each emission while the activity is at least started, so it also reacts to the
        // current value on creation and on each return.
        isAuthenticatedRepository?.isAuthenticatedLiveData()?.observe(this) { isAuthenticated ->
            if (isAuthenticated) {
                fetchUserProfile()
                // Starts the emergency service on login without the foreground permission check
                // used in checkLocationPermissions.
                ticTacServiceManager?.startEmergencyService()
                openInterventionsIfAppWasOpenedFromPush()

                // For background location
                BackgroundLocationService.start(this@MainActivity)
            } else {
                ticTacServiceManager?.stopEmergencyService()
            }

            // Runs for both states, so the badge and bottom navigation always follow the latest
            // login state.
            ticTacServiceManager?.updateEmergencyBadge()
            bottomNavigationViewManager?.updateForUserLoginState(isAuthenticated)
        }
    }

    private fun fetchUserProfile() {
        // This scope is not tied to the activity, so the fetch keeps running even if the activity
        // is destroyed first.
        CoroutineScope(Dispatchers.IO).launch {
            ServiceLocatorProduction.getUserProfileFetchUseCase(this@MainActivity).fetch()
        }
    }

    private fun openInterventionsIfAppWasOpenedFromPush() {
        if (Globals.getInstance().isEmergencyPushActionPending) {
            // Cleared before navigating, so a later emission of true does not open interventions a
            // second time.
            Globals.getInstance().isEmergencyPushActionPending = false
            bottomNavigationViewRouter?.navigateTo(BottomNavigationViewTabEnum.LegacyInterventions)
        }
    }


    private fun requestToCloseApplication() {

        // Confirming finishes the activity and moves the task back. The empty negative callback
        // just closes the dialog.
        ConfirmationAlertDialog.show(
            this@MainActivity,
            getString(R.string.globals_attention),
            getString(R.string.globals_exitMessage),
            {
                finish()
                moveTaskToBack(true)
            },
            {

            })


    }

    private fun initLoginViewModel() {
        loginViewModel =
            LoginViewModel.create(
                this,
                ServiceLocatorProduction
            )

        // Each emitted event is unwrapped through getIfNotHandled. The else branch covers every
        // other result, which shows nothing.
        loginViewModel.event().observe(this) { event ->

            when (event.getIfNotHandled()) {
                AuthenticationEvent.GENERIC_ERROR -> {
                    GenericErrorAlertDialog.show(
                        this
                    )
                }
                AuthenticationEvent.ENTER_EMAIL_PASSWORD -> {
                    ErrorAlertDialog.show(
                        this, R.string.error_enter_email_password
                    )
                }
                AuthenticationEvent.WRONG_LOGIN -> {
                    ErrorAlertDialog.show(
                        this, R.string.error_email_password_wrong
                    )
                }
                else -> {}
            }

        }

    }

    private fun initGeolocationBannerErrorViewModel() {
        // Built through getOrCreate with the production service locator.
        settingsGeolocationBannerErrorViewModel =
            SettingsGeolocationBannerErrorViewModel.getOrCreate(
                this,
                ServiceLocatorProduction
            )

        handleGeolocationErrorBannerVisibility()
    }

    private fun handleGeolocationErrorBannerVisibility() {
        // True adds the banner fragment into R.id.container and keeps its id. False removes the
        // fragment with the stored id, and does nothing if the banner was never added.
        settingsGeolocationBannerErrorViewModel.isVisible().observe(this) { isVisible ->
            if (isVisible) {
                bannerErrorFragmentId = addFragment(
                    R.id.container,
                    SettingsGeolocationBannerErrorFragment
                        .newInstance()
                )

            } else {
                bannerErrorFragmentId?.let {
                    removeFragment(it)
                }
            }
        }
    }
}
