/*
 * Runs cleanup after logout: deletes stored emergency and login data, clears the webview cache on
 * the main thread, clears the stored shared customer host selection, resets Configuration.CMS_HOST
 * from shared preferences and stops both location services. It then either shows a non-cancelable
 * success dialog whose OK button opens login, or opens login directly. In both paths LoginActivity
 * starts only when the use_blocking_login resource is true.
 */
package com.callador.momentum.logout.tasks

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AlertDialog

import ch.callador.core.globals.configuration.Configuration
import ch.callador.core.user.logout.tasks.AfterLogoutTasks

import com.callador.momentum.R
import com.callador.momentum.legacy.globals.BaseUrl
import com.callador.momentum.legacy.utils.PolUtils
import com.callador.momentum.legacy.utils.cache.CacheWebview
import com.callador.momentum.login.regular.LoginActivity
import com.callador.momentum.service.background_location.BackgroundLocationService
import com.callador.momentum.service.continuous_current_location.service.ContinuousCurrentLocationStopper
import com.callador.momentum.service_locator.ServiceLocatorProduction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AfterLogoutTasksImpl(
    private val context: Context,
    private val showSuccessAlert: Boolean
) : AfterLogoutTasks {

    override fun executeTasks() {
        PolUtils.deleteJsonAcceptedEmergency(this.context)
        PolUtils.clearLoginData(this.context)
        // Dispatchers.Main posts the block, so the cache is cleared after executeTasks returns
        // even when called on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            CacheWebview.clear()
        }
        // Clear the stored shared customer host selection after logout
        val sharedCustomerHostSelectionStorageRepository = ServiceLocatorProduction.getSharedCustomerHostSelectionStorageRepository(this.context)
        sharedCustomerHostSelectionStorageRepository.clear()
        // Read after the shared customer selection is cleared, then written into the global
        // Configuration.CMS_HOST.
        val customerHostFromSharedPreferences = BaseUrl.getCustomerHostFromSharedPreferences(this.context)
        Configuration.CMS_HOST = customerHostFromSharedPreferences
        stopLocationServices()
        if (showSuccessAlert) {
            buildAlertLogoutSuccess(this.context)
        } else {
            openBlockingLogin()
        }
    }

    private fun buildAlertLogoutSuccess(context: Context) {
        val message = context.resources.getString(R.string.logout_successful_message)
        buildAlert(context, message)
    }

    private fun buildAlert(context: Context, message: String) {
        // AlertDialog needs an Activity context to show; with setCancelable(false) only the OK
        // button dismisses it, so login opens only after the user confirms.
        CoroutineScope(Dispatchers.Main).launch {
            AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(context.resources.getString(R.string.globals_ok)) { _, _ ->
                        openBlockingLogin()
                    }
                    .create()
                    .show()
        }
    }

    /**
     * With use_blocking_login false nothing happens and the user stays on the current screen.
     * CLEAR_TASK together with NEW_TASK removes the existing activities and makes LoginActivity
     * the new root; NEW_TASK also allows starting it from a non-Activity context.
     */
    internal fun openBlockingLogin() {
        if (this.context.resources.getBoolean(R.bool.use_blocking_login)) {
            val intent = Intent(this.context, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            this.context.startActivity(intent)
        }
    }


    /**
     * Stops both the continuous current-location service and the background location service.
     */
    private fun stopLocationServices() {
        ContinuousCurrentLocationStopper.stop(this.context)
        BackgroundLocationService.stop(this.context)
    }
}
