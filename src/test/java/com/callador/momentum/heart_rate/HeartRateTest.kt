/*
 * Opens the heart-rate screen from the More tab and checks its three parts. The metronome button
 * plays and stops a MediaPlayer and animates the heart image. The document button starts a chooser
 * for the algorithm PDF. The companion app button leads to the store until that package is
 * installed, then opens it. MediaPlayer creation is watched through ShadowMediaPlayer so the tests
 * can read the state of the one player the screen creates.
 */
package com.callador.momentum.heart_rate

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.media.MediaPlayer
import android.view.View
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** K1: the heart-rate screen from More: the metronome, the algorithm PDF and the companion app. */
@RunWith(RobolectricTestRunner::class)
class HeartRateTest {

    private val host = AppHost().installed()
    /**
     * Every MediaPlayer created during the test, filled by the create listener.
     */
    private val players = mutableListOf<MediaPlayer>()

    init {
        // Every media source reports a 545 ms duration and no preparation delay, so preparing
        // completes at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(545, 0) }
        // Static settings on the shadow; the listener adds each new player to players.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    @After
    fun tearDown() = host.shutdown()

    private fun open(): Activity {
        val main = host.start()
        (host.find(main) { it is BottomNavigationView } as BottomNavigationView).selectedItemId = R.id.navigation_more
        host.settle()
        host.click(main, main.getString(R.string.tab_rate_title))
        return main
    }

    private fun Activity.view(id: Int): View = findViewById(id)

    @Test
    fun metronomePlaysStopsAndIsReleasedOnLeaving() {
        val main = open()
        main.view(R.id.btnHeart).performClick()
        host.settle()
        // single requires exactly one player; pressing again must pause that same one.
        assertTrue(players.single().isPlaying)
        assertNotNull(main.view(R.id.imgHeart).animation)

        main.view(R.id.btnHeart).performClick()
        host.settle()
        assertFalse(players.single().isPlaying)
        assertNull(main.view(R.id.imgHeart).animation)

        (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        host.settle()
        // Leaving the screen releases the player, which puts its shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
    }

    @Test
    fun algorithmPdfOpensInAViewer() {
        val main = open()
        main.view(R.id.btnScrDocument).performClick()

        val chooser = shadowOf(main.application).nextStartedActivity
        // The chooser wraps the view intent in EXTRA_INTENT; its data is the document URL.
        val pdf = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(main.getString(R.string.scr_algorithm_document_url), pdf.dataString)
    }

    @Test
    fun companionAppIsInstalledFromTheStoreThenOpened() {
        val main = open()
        val packageName = main.getString(R.string.package_name_cor_patch)
        // Without the package installed, the download button is shown.
        assertEquals(View.VISIBLE, main.view(R.id.btnDownload).visibility)
        main.view(R.id.btnDownload).performClick()
        // The button opens the store page for the package by a market URI.
        assertEquals("market://details?id=$packageName", shadowOf(main.application).nextStartedActivity.dataString)

        // The package is installed with a launcher activity and filter so that a launch intent can
        // be found for it.
        shadowOf(main.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })
        val launcher = ComponentName(packageName, "$packageName.Main")
        shadowOf(main.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(main.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() // back from the store, to the screen again
        host.settle()
        // Opening the screen again makes it check the package once more.
        host.click(main, main.getString(R.string.tab_rate_title))
        assertEquals(View.GONE, main.view(R.id.btnDownload).visibility)
        main.view(R.id.btnCorPatch).performClick()
        // btnCorPatch starts an activity in the companion package.
        assertEquals(packageName, shadowOf(main.application).nextStartedActivity.`package`)
    }
}
