package com.callador.momentum.analytics

import android.util.Log
import androidx.fragment.app.Fragment

/**
 * Base of the app's screens: each time the fragment resumes, its screen view is reported. A
 * fragment that returns null is not reported.
 */
abstract class AnalyticsBaseFragment : Fragment() {

    abstract fun getAnalyticsViewType(): ScreenViewType?

    override fun onResume() {
        super.onResume()
        // The app has no analytics service of its own: a screen view is written to the log.
        getAnalyticsViewType()?.let { Log.i("ScreenView", it.name) }
    }
}
