package ch.callador.lib_information

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The values sent as the Platform-Name and Platform-Version headers.
 */
@RunWith(RobolectricTestRunner::class)
class OperatingSystemInformationImplTest {

    @Test
    fun platformHeaders_nameAndroidWithTheRunningRelease() {
        val information = OperatingSystemInformationImpl.instance()

        assertEquals("Android", information.name())
        assertEquals(Build.VERSION.RELEASE, information.version())
        assertEquals("15", information.version())
        assertSame(information, OperatingSystemInformationImpl.instance())
    }
}
