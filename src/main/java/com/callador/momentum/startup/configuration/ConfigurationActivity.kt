/*
 * onCreate wires the binding, router and view model, then starts the update check. Each of the
 * four updater outcomes leads to the same download, and its completion always triggers the
 * configuration fetch. A CONFIGURATION_UPDATED event from the view model then hands control to the
 * router. The retry button repeats only the fetch step, and the back press always finishes the
 * activity.
 */
package com.callador.momentum.startup.configuration

import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.callador.momentum.R
import com.callador.momentum.databinding.ActivityAppConfigurationBinding
import com.callador.momentum.generic.updater.GooglePlayUpdater
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.model.ApiResultPoi
import com.callador.momentum.legacy.networking.PTaskPoi
import com.callador.momentum.legacy.utils.PolUtils
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.startup.configuration.view_model.ConfigurationViewModel
import com.callador.momentum.startup.configuration.view_model.enums.ConfigurationEvents
import com.callador.momentum.startup.router.StartupRouter
import com.callador.networking.task.DosCompleteListener
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.lang.ref.WeakReference

/**
 * An activity that handles the application configuration:
 *  - Checks for an app update
 *  - Fetches the POI data
 *  - Fetches the app configuration, then routes to the next screen
 */
class ConfigurationActivity : AppCompatActivity(), GooglePlayUpdater.Callback,
    DosCompleteListener {

    //region FIELDS

    private lateinit var binding: ActivityAppConfigurationBinding
    /**
     * Assigned in checkAppUpdateIsNeeded during onCreate; onActivityResult relies on it already
     * being set.
     */
    private lateinit var googlePlayUpdater: GooglePlayUpdater
    private lateinit var router: StartupRouter
    /**
     * Enabled from the start, so back always closes this activity instead of falling through to
     * default handling.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    //endregion

    //region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_configuration)
        // Needed so that LiveData used in the layout bindings updates the views.
        binding.lifecycleOwner = this

        router = StartupRouter(
            this,
            ServiceLocatorProduction.getIsAuthenticatedRepository(this),
            ServiceLocatorProduction.getSharedCustomerHostSelectionStorageRepository(this)
        )
        // initViewModel must run before the update check, because every updater outcome ends in
        // binding.viewModel?.fetch(). If the view model were still unset, the safe call would skip
        // the fetch without any error.
        initView()
        initViewModel()
        checkAppUpdateIsNeeded()

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    //endregion

    //region INIT

    private fun initView() {
        // Retry repeats only the configuration fetch, not the update check or the download.
        binding.errorLayout.retryButton.setOnClickListener { updateAppConfiguration() }
    }

    private fun initViewModel() {
        binding.viewModel = ConfigurationViewModel.create(this, ServiceLocatorProduction)

        // The observer follows this activity's lifecycle; when getIfNotHandled returns null, the
        // handler is skipped.
        binding.viewModel?.viewEvent?.observe(this, Observer { event ->
            event.getIfNotHandled()?.run {
                when (this) {
                    // Only this event is acted on; every other event is ignored here.
                    ConfigurationEvents.CONFIGURATION_UPDATED -> router.goToNextScreen()
                    else -> Unit
                }
            }
        })
    }

    //endregion

    //region APP UPDATER

    private fun checkAppUpdateIsNeeded() {
        // The updater holds the activity and the callback only weakly, so it does not keep the
        // activity alive.
        googlePlayUpdater = GooglePlayUpdater(WeakReference(this), WeakReference(this))
        googlePlayUpdater.startUpdateIfNeeded()
    }

    // Forwards the result to the updater
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        googlePlayUpdater.onActivityResult(requestCode, resultCode, data)
    }

    // Implements GooglePlayUpdater.Callback
    override fun updateNotNeeded() {
        // All four updater outcomes take this same path, so no update result stops startup.
        downloadDae()
    }

    // Implements GooglePlayUpdater.Callback
    override fun updateSuccessful() {
        downloadDae()
    }

    // Implements GooglePlayUpdater.Callback
    override fun updateCancelled() {
        downloadDae()
    }

    // Implements GooglePlayUpdater.Callback
    override fun updateError() {
        downloadDae()
    }

    private fun downloadDae() {
        val requestId = 1001
        // The flow resumes in resultCallback, the DosCompleteListener method this activity
        // implements.
        PTaskPoi(this, this, requestId).execute(PolUtils.getPoiUrl(this))
    }

    // Implements DosCompleteListener
    override fun resultCallback(success: Boolean, code: Int, response: String?) {
        if (success) {
            // Maps the snake_case JSON keys onto the camelCase fields of ApiResultPoi.
            // An empty or malformed body gives null and is skipped like a failed download.
            val apiResultPoi = runCatching {
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create().fromJson(response, ApiResultPoi::class.java)
            }.getOrNull()
            // Compared with true because apiResultPoi is null when parsing failed.
            if (apiResultPoi?.isSuccess == true) {
                val currentVersion = PolUtils.getDaeVersion(this)
                val newVersion = apiResultPoi.data.version
                // Writes happen only when the versions differ. For example, a stored version equal
                // to the received one leaves the cache, the file and the version untouched.
                if (newVersion != currentVersion) {
                    // The in-memory copy in Globals and the saved copy are both refreshed before
                    // the new version is recorded.
                    Globals.getInstance().arPoi = response
                    PolUtils.saveJsonDaeString(this, response)
                    PolUtils.saveDaeVersion(this, newVersion)
                }
            }
        }

        // Runs after both success and failure, so the configuration fetch always follows the
        // download attempt.
        updateAppConfiguration()
    }

    //endregion

    //region UPDATE APP CONFIG


    private fun updateAppConfiguration() {
        binding.viewModel?.fetch()
    }

    //endregion
}
