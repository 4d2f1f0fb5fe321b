package stand_in.host

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.callador.momentum.R
import com.callador.momentum.login.regular.LoginActivity
import com.callador.momentum.startup.StartupActivity
import com.callador.momentum.startup.on_boarding.initial_setup.InitialSetupActivityContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stand_in.backend.BackendServer
import java.io.File

/**
 * Plays Android's part for a run of the app (not one of the tests: the README's run command
 * starts it by name). The backend stand-in listens on the host of the app's setting (cms_host),
 * the launcher activity is created, each activity it starts is created in turn, and the screen
 * reached is shown: its activity, fragments and visible texts, and a PNG under target/.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        val port = application.getString(R.string.cms_host).substringAfter(':').toInt()
        val backend = BackendServer().start(port)
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        try {
            var activity = follow(Robolectric.buildActivity(StartupActivity::class.java).setup().get())
            // The user's part, in the order the flow asks for it: the first-run setup ("Allow" in the
            // permission dialogs, Skip while it shows, else the page's button), the login as the seed user.
            shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION, POST_NOTIFICATIONS)
            for (round in 1..3) {
                if (activity is InitialSetupActivityContainer) {
                    for (step in 1..10) {
                        if (activity.isFinishing) break
                        val page = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments.first { it.isResumed }
                        val skip = activity.findViewById<View>(R.id.skipButton)
                        (if (skip.isShown) skip else page.requireView().findViewById<View>(R.id.actionButton)).performClick()
                        settle()
                    }
                } else if (activity is LoginActivity) {
                    activity.findViewById<EditText>(R.id.edtUser).setText("anna.meier@example.ch")
                    activity.findViewById<EditText>(R.id.edtPassword).setText("Momentum-2024")
                    activity.findViewById<View>(R.id.btnLogin).performClick()
                    settle()
                    // With shared login, the first of the user's customers offered
                    ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)?.performClick()
                } else break
                activity = follow(activity)
            }
            show(activity)
        } finally {
            backend.shutdown()
        }
    }

    /** Creates each activity started since [from], in turn; returns the last one. */
    private fun follow(from: Activity): Activity {
        settle()
        val next = shadowOf(from.application).nextStartedActivity ?: return from
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        println("started ${type.simpleName}")
        return follow(Robolectric.buildActivity(type, next).setup().get())
    }

    /** Lets the main thread and the app's network calls run until the screen is still. */
    private fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }

    private fun show(activity: Activity) {
        println("screen: ${activity.javaClass.name}")
        if (activity is FragmentActivity) {
            fun list(fragments: List<Fragment>, depth: Int) {
                for (fragment in fragments) {
                    println("  ".repeat(depth) + "fragment: ${fragment.javaClass.name}")
                    list(fragment.childFragmentManager.fragments, depth + 1)
                }
            }
            list(activity.supportFragmentManager.fragments, 1)
        }
        val root = activity.window.decorView
        fun texts(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
        texts(root)
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/app-run.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        }
    }
}
