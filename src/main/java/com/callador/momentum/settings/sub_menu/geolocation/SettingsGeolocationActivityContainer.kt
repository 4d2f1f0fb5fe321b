/*
 * Hosts the geolocation settings navigation graph in its own activity, with a support toolbar.
 * System back presses and the toolbar's home button both go through one dispatcher callback. That
 * callback pops the nav host's back stack and finishes the activity only when nothing is left to
 * pop.
 */
package com.callador.momentum.settings.sub_menu.geolocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.callador.momentum.R
import com.callador.momentum.databinding.ActivitySettingsGeolocationContainerBinding

class SettingsGeolocationActivityContainer : AppCompatActivity() {

    companion object {
        /**
         * Starts the activity with a plain explicit intent and adds no flags or extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsGeolocationActivityContainer::class.java))
        }
    }

    private lateinit var binding: ActivitySettingsGeolocationContainerBinding
    /**
     * Enabled from construction, so it receives every back press dispatched while the activity is
     * at least started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // popBackStack returns false when nothing more can be popped; the activity then closes
            // rather than leaving the nav host empty.
            if (!findNavController(R.id.navHost).popBackStack()) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_settings_geolocation_container
        )

        configureToolbar()
        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Routes the up arrow through the dispatcher so it behaves exactly like the system
            // back button.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
