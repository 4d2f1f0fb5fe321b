/*
 * Opens the defibrillator list from the More tab, then opens one entry's detail by name. The tests
 * check the address and locations, whether the photo is shown, the call-permission flow and the
 * gallery intent. The screen-size qualifier fixes a tall viewport for the list. openDetail can set
 * an image URL on a POI before the app starts, because the POI data is read at start.
 */
package com.callador.momentum.legacy.frag.dae

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.legacy.activity.GalleryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** L1: the defibrillators from the POI data downloaded at start: list, detail, photo, call. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DaeTest {

    /**
     * Each test instance installs a fresh host, and tearDown shuts it down.
     */
    private val host = AppHost().installed()

    @After
    fun tearDown() = host.shutdown()

    private fun openDetail(name: String, photo: String? = null): Activity {
        // The image goes on pois[1]. This must be the entry the test then opens by name, because
        // the photo test expects the photo to appear on DAE Bern Bahnhof.
        photo?.let { host.backend.server.state.getAsJsonObject("legacy").getAsJsonObject("poi").getAsJsonArray("pois")[1].asJsonObject.addProperty("image", it) }
        val main = host.start()
        (host.find(main) { it is BottomNavigationView } as BottomNavigationView).selectedItemId = R.id.navigation_more
        host.settle()
        host.click(main, main.getString(R.string.tab_dae_small_title))
        // Advances the main looper by one second so the list's rows exist before their text is
        // looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the list's layout pass
        // Seeing a known row confirms the list is filled before the wanted name is clicked.
        assertNotNull(host.text(main, "DAE Lausanne Gare"))
        host.click(main, name)
        return main
    }

    @Test
    fun detailWithoutPhotoShowsAddressAndLocationsAndCallsOnceAllowed() {
        val main = openDetail("DAE Bern Bahnhof")
        assertNotNull(host.text(main, "Bahnhofplatz 10, 3011 Bern"))
        assertNotNull(host.text(main, "SBB Bahnhof Bern"))
        // With no image on the POI, the photo view is GONE.
        assertEquals(View.GONE, main.findViewById<View>(R.id.homeFragDaeDetail_imageViewPhoto).visibility)

        main.findViewById<View>(R.id.homeFragDaeDetail_imageViewPhone).performClick()
        // The first tap, made without the permission, only shows a dialog. Only after CALL_PHONE
        // is granted does the second tap start ACTION_CALL with the POI's number.
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // asks for the permission first
        shadowOf(main.application).grantPermissions(Manifest.permission.CALL_PHONE)
        main.findViewById<View>(R.id.homeFragDaeDetail_imageViewPhone).performClick()
        val call = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+41310000002", call.dataString)
    }

    @Test
    fun photoOpensTheGallery() {
        val url = "https://${host.backend.server.host}/cms/files/dae.jpg"
        val main = openDetail("DAE Bern Bahnhof", url)
        val photo = main.findViewById<View>(R.id.homeFragDaeDetail_imageViewPhoto)
        // With the image set, the photo is shown. Tapping it starts GalleryActivity with the image
        // URL in its url extra.
        assertEquals(View.VISIBLE, photo.visibility)
        photo.performClick()

        val gallery = shadowOf(main.application).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        assertEquals(url, gallery.getStringExtra("url"))
    }
}
