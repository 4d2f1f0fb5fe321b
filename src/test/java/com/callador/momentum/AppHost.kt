package com.callador.momentum

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.callador.api.ApiTestBackend
import ch.callador.api.user.authentication.login
import com.callador.momentum.startup.StartupActivity
import com.callador.momentum.startup.on_boarding.initial_setup.shared_preferences.InitialSetupSharedPreferences
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as Android runs it, for one test: the backend stand-in with the host setting pointed at it,
 * a connected network, the launcher's chain of started activities and the views on screen.
 */
class AppHost {
    val backend = ApiTestBackend()
    val context: Context get() = backend.context

    init {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // as on a device: unbinding a service is no disconnection
        shadowOf(context as android.app.Application).setUnbindServiceCallsOnServiceDisconnected(false)
    }

    /** The first-run setup done and, when [loggedIn], logged in as the plain seed user. */
    fun installed(loggedIn: Boolean = true): AppHost {
        InitialSetupSharedPreferences.setCompleted(context)
        if (loggedIn) backend.login()
        return this
    }

    /** The launcher started and each activity it starts followed; the last one is returned. */
    fun start(): Activity = follow(launch(StartupActivity::class.java))

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /** Creates each activity that was started since, in turn; returns the last one (or [from]). */
    fun follow(from: Activity): Activity {
        var activity = from
        while (true) {
            val next = shadowOf(backend.context as android.app.Application).nextStartedActivity ?: return activity
            val type = Class.forName(next.component?.className ?: return activity).asSubclass(Activity::class.java)
            activity = launch(type, next)
        }
    }

    /** Lets the main thread and the app's network calls run until the screen is still. */
    fun settle() = repeat(15) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(100)
    }

    fun find(activity: Activity, match: (View) -> Boolean): View? = find(activity.window.decorView, match)

    fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** The shown text view whose text is [text]. */
    fun text(activity: Activity, text: String): TextView? =
        find(activity) { it.isShown && it is TextView && it.text.toString() == text } as TextView?

    /** Clicks the shown view with [text] (or its nearest ancestor listening to clicks) and lets the app run. */
    fun click(activity: Activity, text: String) {
        val view: View = text(activity, text) ?: throw NoSuchElementException(text)
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        settle()
    }

    fun shutdown() = backend.shutdown()
}
