/*
 * Hosts the settings screens inside a navigation host and sends system Back and toolbar Up through
 * one back callback. start launches it from any Context. onCreate inflates the layout with data
 * binding, installs the toolbar as the action bar, and then registers the callback. The callback
 * pops the navigation stack and finishes the activity only when nothing is left to pop.
 */
package com.callador.momentum.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.callador.momentum.R
import com.callador.momentum.databinding.ActivitySettingsContainerBinding

class SettingsActivityContainer : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SettingsActivityContainer::class.java)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivitySettingsContainerBinding
    /**
     * Enabled from construction. Because it is registered with this activity as lifecycle owner,
     * it handles Back while the activity is started.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // popBackStack returns false when no entry is left to pop. In that case the activity
            // closes instead of leaving an empty host.
            val result = findNavController(R.id.navHost).popBackStack()
            if (!result) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_container)

        configureToolbar()

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up is sent through the dispatcher, so it follows exactly the same pop-or-finish path
            // as system Back.
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
