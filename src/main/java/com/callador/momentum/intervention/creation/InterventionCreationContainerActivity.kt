/*
 * Shows InterventionCreationFragment under a toolbar. start packs the intervention id and the
 * status into the intent; onCreate reads them back and hands them to the fragment. The toolbar's
 * home button closes the activity.
 */
package com.callador.momentum.intervention.creation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

import com.callador.momentum.R
import com.callador.momentum.databinding.ActivityInterventionCreationContainerBinding
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.attachFragment

/**
 * Hosts the mission creation of an intervention (extras INTERVENTION_ID and NEXT_USER_STATUS, the
 * mission-created status).
 */
class InterventionCreationContainerActivity : AppCompatActivity() {

    companion object {
        /**
         * The status goes in as a Serializable extra, matching the getSerializableExtra cast in
         * onCreate.
         */
        fun start(context: Context, interventionId: Int, missionCreationStatus: AttendeesStatus) {
            context.startActivity(
                Intent(context, InterventionCreationContainerActivity::class.java)
                    .putExtra(ArgumentsKeys.INTERVENTION_ID.key, interventionId)
                    .putExtra(ArgumentsKeys.NEXT_USER_STATUS.key, missionCreationStatus)
            )
        }
    }

    private lateinit var binding: ActivityInterventionCreationContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intervention_creation_container)
        setSupportActionBar(binding.includeToolbar.toolbar)
        // Attaches the fragment only on a first creation; after recreation the restored fragment
        // is kept.
        if (savedInstanceState == null) {
            // A missing INTERVENTION_ID defaults to 0, while a missing status makes the cast to
            // AttendeesStatus throw.
            @Suppress("DEPRECATION")
            attachFragment(
                R.id.fragmentContainer,
                InterventionCreationFragment.newInstance(
                    intent.getIntExtra(ArgumentsKeys.INTERVENTION_ID.key, 0),
                    intent.getSerializableExtra(ArgumentsKeys.NEXT_USER_STATUS.key) as AttendeesStatus
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the activity outright instead of going back within it.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
