/*
 * Starts, binds, queries and stops an emergency search service for one activity, and keeps the
 * bottom navigation badge in step with it. startEmergencyService starts and binds the service. The
 * ServiceConnection then stores the binder proxy in api, registers searchListener and runs a first
 * search. Each listener callback moves to the UI thread to refresh the badge and copy the latest
 * response into Globals. stopEmergencyService unregisters the listener, clears api, then unbinds
 * and stops. The code that calls into the service reaches api only through safe calls, so it does
 * nothing while unbound.
 */
package com.callador.momentum.legacy.activity.main.tic_tac_service

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException

import androidx.appcompat.app.AppCompatActivity

import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository

import com.callador.momentum.R
import com.callador.momentum.bottom_navigation_view.manager.BottomNavigationViewManager
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.utils.PolUtils
import com.callador.momentum.service.EmergencySearchApi
import com.callador.momentum.service.EmergencySearchListener

class TicTacServiceManager private constructor(private val activity: AppCompatActivity,
                                               private val isAuthenticatedRepository : IsAuthenticatedRepository,
                                               private val locationPermissions: LocationPermissions,
                                               private val bottomNavigationViewManager: BottomNavigationViewManager
) {
    /**
     * Binder proxy, null before the first connection, after a disconnect and after
     * stopEmergencyService.
     */
    private var api: EmergencySearchApi? = null

    fun startEmergencyService() {
        // Each guard returns silently, so a call only binds when old-emergency mode is on, the
        // user is authenticated and foreground location is granted.
        if(!Globals.getInstance().useOldEmergencies(activity)) return
        if(!isAuthenticatedRepository.isAuthenticated()) return

        if(locationPermissions.isForegroundLocationPermissionNotGranted()) return

        try {
            val serviceIntent = Intent()
            serviceIntent.action = activity.getString(R.string.ESS_ACTION_NAME)
            // Any exception in resolving, starting or binding is only printed, which leaves api
            // null and the badge on its fallback count.
            val explicitServiceIntent = PolUtils.createExplicitFromImplicitIntent(activity,serviceIntent)
            activity.startService(explicitServiceIntent)
            // Flags 0 omit BIND_AUTO_CREATE, so the binding relies on the startService call just
            // before it having created the service.
            activity.bindService(explicitServiceIntent, serviceConnection, 0)
        } catch(e:Exception) {
            e.printStackTrace()
        }
    }

    fun performEmergencySearch() {
        if(!isAuthenticatedRepository.isAuthenticated()) return

        try {
            // A no-op until onServiceConnected has set api.
            api?.performSearch()
        } catch(e : RemoteException) {
            e.printStackTrace()
        }
    }

    fun stopEmergencyService() {
        if(!isAuthenticatedRepository.isAuthenticated()) return

        try {
            // Clearing api lets a later start pass the null check in onServiceConnected and
            // register the listener again.
            api?.let {
                it.removeListener(searchListener)
                api = null
            }
            val serviceIntent = Intent()
            serviceIntent.action = activity.getString(R.string.ESS_ACTION_NAME)
            val explicitServiceIntent = PolUtils.createExplicitFromImplicitIntent(activity,serviceIntent)
            activity.unbindService(serviceConnection)
            activity.stopService(explicitServiceIntent)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops a separate service named by TTS_ACTION_NAME, with no authentication check.
     */
    fun destroyTicTacService()  {
        try {
            val serviceIntent = Intent()
            serviceIntent.action = activity.getString(R.string.TTS_ACTION_NAME)
            val explicitServiceIntent = PolUtils.createExplicitFromImplicitIntent(activity,serviceIntent)
            activity.stopService(explicitServiceIntent)
        } catch(e:Exception) {
            e.printStackTrace()
        }
    }

    fun updateEmergencyBadge() {
        // Example: authenticated and bound gives the service's count, or 0 on a RemoteException.
        // Authenticated but unbound gives 1 with an accepted intervention, else 0. Unauthenticated
        // always gives 0.
        val interventionsCount = if(isAuthenticatedRepository.isAuthenticated()) {
            api?.run {
                try {
                    emergencySearchCount
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    0
                }
            } ?: if (PolUtils.hasAcceptedIntervention(activity)) 1 else 0
        } else 0
        // The count is computed either way, but the badge changes only in old-emergency mode.
        if(Globals.getInstance().useOldEmergencies(activity)) {
            val hasAcceptedIntervention = PolUtils.hasAcceptedIntervention(activity)
            bottomNavigationViewManager.setInterventionBadge(interventionsCount,hasAcceptedIntervention)
        }
    }

    // connection to the emergency search service; registers the listener on first connect
    private val serviceConnection = object : ServiceConnection {
        // The null check keeps a repeated connect from adding searchListener a second time.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                if (api == null) {
                    api = EmergencySearchApi.Stub.asInterface(service)
                    api?.addListener(searchListener)
                    performEmergencySearch()
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // The proxy is dead; the next connection registers the listener again.
            api = null
        }
    }

    // action to perform when asynchronous updates exist
    private val searchListener = object : EmergencySearchListener.Stub() {
        // The stub is called on a binder thread, so the badge and Globals updates are posted to
        // the UI thread.
        override fun handleEmergencySearchUpdate() {
            activity.runOnUiThread {
                try {
                    updateEmergencyBadge()
                    // api is null once stopEmergencyService ran before this block.
                    api?.let { Globals.getInstance().arInterventions = it.emergencySearchResponse }
                    Globals.getInstance().isEmergencySearchUpdated = true
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        // get the listener identifier
        override fun getCode(): Int {
            return LISTENER_CODE
        }
    }

    companion object {
        private const val LISTENER_CODE = 1111
        /**
         * Holds only the most recent instance, and with it that instance's activity.
         */
        private var instanceHolder: TicTacServiceManager? = null

        fun newInstance(activity: AppCompatActivity,
                        isAuthenticatedRepository : IsAuthenticatedRepository,
                        locationPermissions: LocationPermissions,
                        bottomNavigationViewManager: BottomNavigationViewManager
        ): TicTacServiceManager {
            // Each call replaces the held instance; instance() returns null until this has run
            // once.
            instanceHolder = TicTacServiceManager(activity, isAuthenticatedRepository,locationPermissions,bottomNavigationViewManager)
            return instanceHolder!!
        }

        fun instance(): TicTacServiceManager? {
            return instanceHolder
        }
    }
}
