package com.callador.momentum.intervention.detail

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment

import com.callador.momentum.R
import com.callador.momentum.databinding.ActivityInterventionDetailBinding
import com.callador.momentum.generic.enums.ArgumentsKeys

/**
 * The detail of one intervention opened from outside the main screen (a push notification): the
 * NOTIFICATION_TOPIC_ID extra is the intervention id. The screens reached from the detail (map,
 * attendees, DAE) open inside this activity; back from the detail closes it.
 */
class InterventionDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInterventionDetailBinding

    private val navController
        get() = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!navController.popBackStack()) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intervention_detail)
        setSupportActionBar(binding.includeToolbar.toolbar)
        navController.setGraph(
            R.navigation.intervention_detail_navigation,
            bundleOf(
                ArgumentsKeys.INTERVENTION_ID.key to intent.getIntExtra(ArgumentsKeys.NOTIFICATION_TOPIC_ID.key, 0),
                ArgumentsKeys.IS_BACK_ENABLED.key to true
            )
        )
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
