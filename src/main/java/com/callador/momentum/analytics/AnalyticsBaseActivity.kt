package com.callador.momentum.analytics

import android.util.Log
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities that are screens of their own: each time the activity resumes, its
 * screen view is reported. An activity that returns null is not reported.
 */
abstract class AnalyticsBaseActivity : AppCompatActivity() {

    abstract fun getAnalyticsViewType(): ScreenViewType?

    override fun onResume() {
        super.onResume()
        // The app has no analytics service of its own: a screen view is written to the log.
        getAnalyticsViewType()?.let { Log.i("ScreenView", it.name) }
    }
}
