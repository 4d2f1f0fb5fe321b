package ch.callador.core.generic.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SwissCoordinatesTest {

    // swisstopo reference point: 46°02'38.87" N, 8°43'49.79" E is about LV03 700000 / 100000.
    private val latitude = 46.0 + 2.0 / 60 + 38.87 / 3600
    private val longitude = 8.0 + 43.0 / 60 + 49.79 / 3600

    @Test
    fun wgs84ToLv03GivesEastThenNorth() {
        val lv03 = SwissCoordinates.wgs84ToLv03(latitude, longitude)

        assertEquals(700000.0, lv03[0], 1.0)
        assertEquals(100000.0, lv03[1], 1.0)
    }

    @Test
    fun lv03ToWgs84GivesLatitudeLongitudeAndHeight() {
        val wgs84 = SwissCoordinates.lv03ToWgs84(east = 700000.0, north = 100000.0, height = 600.0)

        assertEquals(latitude, wgs84[0], 0.0001)
        assertEquals(longitude, wgs84[1], 0.0001)
        // The LV03 height is lifted by about 50 m to the ellipsoid.
        assertEquals(650.6, wgs84[2], 0.5)
    }

    @Test
    fun asStringRoundsToWholeMetresAndJoinsWithDivider() {
        assertEquals(
            "700000 / 100000",
            SwissCoordinates.wgs84ToLv03AsString(latitude, longitude, " / ")
        )
    }

    @Test
    fun asStringWithFormatNumbersSplitsAfterThreeDigits() {
        assertEquals(
            "700 000, 100 000",
            SwissCoordinates.wgs84ToLv03AsString(latitude, longitude, 0.0, ", ", true)
        )
    }

    @Test
    fun asStringPadsToSixDigits() {
        // Close to the LV03 origin of the north axis, north has fewer than six digits.
        val wgs84 = SwissCoordinates.lv03ToWgs84(east = 600000.0, north = 75000.0, height = 0.0)

        val north = SwissCoordinates.wgs84ToLv03AsString(wgs84[0], wgs84[1], ";").substringAfter(";")

        assertEquals(6, north.length)
        assertTrue(north.startsWith("07"))
    }
}
