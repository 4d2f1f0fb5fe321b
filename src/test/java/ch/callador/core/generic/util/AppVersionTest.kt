/*
 * Tests that AppVersion reads the version name and version code of the running package from the
 * package manager. setUp writes both values into Robolectric's package info before each test.
 */
package ch.callador.core.generic.util

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppVersionTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The mutable package info is the stored record, so later package-manager lookups see
        // these values.
        val packageInfo = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        packageInfo.versionName = "4.2.1"
        // Beyond Int range: only the long version code keeps it.
        packageInfo.longVersionCode = (3L shl 32) + 7
    }

    @Test
    fun versionNameComesFromThisPackage() {
        assertEquals("4.2.1", AppVersion.getVersionName(context))
    }

    @Test
    fun versionCodeKeepsTheLongVersionCode() {
        // 3 shl 32 plus 7 is 12884901895; its upper 32 bits hold 3.
        assertEquals((3L shl 32) + 7, AppVersion.getVersionCode(context))
    }
}
