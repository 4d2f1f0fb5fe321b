package com.callador.momentum.engagement_management.timeframe.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing

import com.callador.momentum.R
import com.callador.momentum.databinding.ActivityTimeframeContainerBinding
import com.callador.momentum.generic.enums.ArgumentsKeys

/**
 * Hosts the time frame editor (TimeFrameFragment) and its time slot, groups and areas screens.
 * Without extras a new time frame is created; with TIMEFRAME_ID and TIMEFRAME that one is edited.
 */
class TimeFrameContainerActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, timeFrameId: String? = null, timeFrame: TimeFrameForEditing? = null) {
            context.startActivity(
                Intent(context, TimeFrameContainerActivity::class.java)
                    .putExtra(ArgumentsKeys.TIMEFRAME_ID.key, timeFrameId)
                    .putExtra(ArgumentsKeys.TIMEFRAME.key, timeFrame)
            )
        }
    }

    private lateinit var binding: ActivityTimeframeContainerBinding

    /**
     * Back pops the editor's screens first; the activity finishes once none is left.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!findNavController(R.id.navHost).popBackStack()) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timeframe_container)
        setSupportActionBar(binding.includeToolbar.toolbar)
        // The editor opens with a back button, so its start screen gets isBackEnabled. Setting the
        // graph again after a recreation restores the saved screens instead.
        (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
            .setGraph(R.navigation.navigation_timeframe, bundleOf(ArgumentsKeys.IS_BACK_ENABLED.key to true))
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
