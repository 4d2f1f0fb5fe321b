package stand_in.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.callador.momentum.R
import com.callador.momentum.startup.StartupActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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
        try {
            var activity: Activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
            settle()
            repeat(10) {
                val next = shadowOf(application).nextStartedActivity ?: return@repeat
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(type, next).setup().get()
                println("started ${type.simpleName}")
                settle()
            }
            show(activity)
        } finally {
            backend.shutdown()
        }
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
