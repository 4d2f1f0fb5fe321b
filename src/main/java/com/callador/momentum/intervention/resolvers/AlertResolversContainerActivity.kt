/*
 * Hosts the navigation graph of the resolvers alert. onCreate passes the intervention id and the
 * back flag to the graph's start screen as its arguments. The toolbar's Up button and the system
 * back button go through the same dispatcher callback. That callback pops the graph and closes the
 * activity once nothing is left to pop.
 */
package com.callador.momentum.intervention.resolvers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment

import com.callador.momentum.R
import com.callador.momentum.databinding.ActivityAlertResolversContainerBinding
import com.callador.momentum.generic.enums.ArgumentsKeys

/**
 * The alert of resolvers for one intervention (INTERVENTION_ID extra): AlertResolversFragment,
 * then the resolvers of a group. Back from the first screen closes it.
 */
class AlertResolversContainerActivity : AppCompatActivity() {

    /**
     * The id travels as an Intent extra; onCreate reads it back with 0 as the default when it is
     * missing.
     */
    companion object {
        fun start(context: Context, interventionId: Int) {
            context.startActivity(
                Intent(context, AlertResolversContainerActivity::class.java)
                    .putExtra(ArgumentsKeys.INTERVENTION_ID.key, interventionId)
            )
        }
    }

    /**
     * Set in onCreate; nothing may use it earlier.
     */
    private lateinit var binding: ActivityAlertResolversContainerBinding

    /**
     * Looked up on each access, so it works only after setContentView has put the navHost fragment
     * in place; any other fragment type there makes the cast throw.
     */
    private val navController
        get() = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // popBackStack returns false on the start destination, and only then is the activity
            // finished.
            if (!navController.popBackStack()) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alert_resolvers_container)
        setSupportActionBar(binding.includeToolbar.toolbar)
        // The bundle becomes the start destination's arguments, which is how
        // AlertResolversFragment gets INTERVENTION_ID.
        navController.setGraph(
            R.navigation.alert_resolvers_navigation,
            bundleOf(
                ArgumentsKeys.INTERVENTION_ID.key to intent.getIntExtra(ArgumentsKeys.INTERVENTION_ID.key, 0),
                ArgumentsKeys.IS_BACK_ENABLED.key to true
            )
        )
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Routes Up through the same callback as system back, so both pop one screen before
            // closing.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
