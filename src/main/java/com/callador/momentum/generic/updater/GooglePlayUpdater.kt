/*
 * Checks Google Play for a newer app version and runs the in-app update flow, reporting outcomes
 * through a weakly held Callback. startUpdateIfNeeded queries update info asynchronously: a
 * downloaded update is installed; an available one starts the immediate flow once it is at least
 * DAYS_BEFORE_IMMEDIATE_UPDATE days stale, else the flexible flow. The hosting activity must
 * forward onActivityResult, which re-runs the check after an unfinished immediate flow and maps
 * the flexible result to the callback.
 */
package com.callador.momentum.generic.updater

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import java.lang.ref.WeakReference

class GooglePlayUpdater(
    private val activity: WeakReference<Activity>,
    private val callback: WeakReference<Callback>
) {
    fun startUpdateIfNeeded() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask
            .addOnSuccessListener { appUpdateInfo ->
                when {
                    appUpdateInfo.installStatus() == DOWNLOADED -> appUpdateManager.completeUpdate()
                    appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE -> {
                        // Example: 10 days stale with IMMEDIATE allowed starts the immediate flow;
                        // 3 days, or no staleness data, tries flexible; if neither type is
                        // allowed, the callback hears nothing.
                        if (appUpdateInfo.clientVersionStalenessDays() != null && appUpdateInfo.clientVersionStalenessDays()!! >= DAYS_BEFORE_IMMEDIATE_UPDATE && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)) {
                            startImmediateUpdate(appUpdateManager, appUpdateInfo)
                        } else if (appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE)) {
                            startFlexibleUpdate(appUpdateManager, appUpdateInfo)
                        }
                    }
                    else -> callback.get()?.updateNotNeeded()
                }
            }
            .addOnFailureListener {
                // A failed info query is reported as an error; no flow starts.
                callback.get()?.updateError()
            }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            IMMEDIATE_UPDATE_REQUEST_CODE -> {
                // Any non-OK immediate result re-runs the whole check, so the user is prompted
                // again while the update is still available.
                if (resultCode != Activity.RESULT_OK) {
                    startUpdateIfNeeded()
                }
            }
            FLEXIBLE_UPDATE_REQUEST_CODE -> {
                when (resultCode) {
                    // RESULT_OK here means the user accepted the flexible download; installing
                    // happens on a later check that finds status DOWNLOADED.
                    Activity.RESULT_OK -> callback.get()?.updateSuccessful()
                    Activity.RESULT_CANCELED -> callback.get()?.updateCancelled()
                    else -> callback.get()?.updateError()
                }
            }
        }
    }

    /**
     * The activity must still be reachable: activity.get()!! throws if it was collected, and only
     * SendIntentException becomes an error callback.
     */
    private fun startImmediateUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) = try {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            IMMEDIATE,
            activity.get()!!,
            IMMEDIATE_UPDATE_REQUEST_CODE
        )
    } catch (e: IntentSender.SendIntentException) {
        callback.get()?.updateError()
    }

    private fun startFlexibleUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) = try {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            FLEXIBLE,
            activity.get()!!,
            FLEXIBLE_UPDATE_REQUEST_CODE
        )
    } catch (e: IntentSender.SendIntentException) {
        callback.get()?.updateError()
    }

    interface Callback {
        fun updateNotNeeded()
        fun updateCancelled()
        fun updateError()
        fun updateSuccessful()
    }

    companion object {
        private const val DAYS_BEFORE_IMMEDIATE_UPDATE: Int = 7
        /**
         * These codes tell onActivityResult which flow returned; they must differ from other
         * request codes the activity uses.
         */
        private const val IMMEDIATE_UPDATE_REQUEST_CODE: Int = 54353
        private const val FLEXIBLE_UPDATE_REQUEST_CODE: Int = 87562
    }

    /**
     * Built once at construction, so the activity must be alive then; both flows and
     * completeUpdate reuse this manager.
     */
    private var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity.get()!!)
}
