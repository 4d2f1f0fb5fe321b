/*
 * Converts between WGS84 latitude and longitude in decimal degrees and Swiss LV03 easting and
 * northing using closed-form polynomial approximations, with a linear height correction each way.
 * Each direction shifts and scales its inputs against fixed reference values into small auxiliary
 * numbers, then evaluates a short polynomial for each output axis. The WGS84 side first packs
 * decimal degrees into a degrees.minutes-seconds number and then unpacks that into arc seconds.
 * String helpers round the result to whole numbers, and can group the digits.
 */
package ch.callador.core.generic.util

import java.text.DecimalFormat
import kotlin.math.pow

/**
 * Conversions between WGS84 and Swiss LV03 coordinates.
 */
class SwissCoordinates {
    companion object {
        /**
         * Returns latitude, longitude and height, in that order. East is passed to the helpers as
         * y and north as x.
         */
        fun lv03ToWgs84(
            east: Double,
            north: Double,
            height: Double
        ): DoubleArray = doubleArrayOf(
            chToWgsLat(east, north),
            chToWgsLng(east, north),
            chToWGSHeight(east, north, height)
        )

        /**
         * decimal degrees
         */
        private fun chToWgsLat(y: Double, x: Double): Double {
            val divider = 1000000.0
            // For example, east 700000 becomes y = (700000 - 600000) / 1000000 = 0.1.
            val y = (y - 600000) / divider
            val x = (x - 200000) / divider
            // The polynomial yields units of 10000 arc seconds, and times 100 / 36 turns that into
            // decimal degrees.
            return (
                    16.9023892 +
                            3.238272 * x -
                            0.270978 * y.pow(2) -
                            0.002528 * x.pow(2) -
                            0.0447 * y.pow(2) * x -
                            0.0140 * x.pow(3.0)
                    ).times(100).div(36)
        }

        /**
         * decimal degrees
         */
        private fun chToWgsLng(y: Double, x: Double): Double {
            val divider = 1000000.0
            val y = (y - 600000) / divider
            val x = (x - 200000) / divider
            return (
                    2.6779094 +
                            4.728982 * y +
                            0.791484 * y * x +
                            0.1306 * y * x.pow(2.0) -
                            0.0436 * y.pow(3.0)
                    ).times(100).div(36)
        }

        private fun wgs84ToLv03(
            latitude: Double,
            longitude: Double,
            ellHeight: Double
        ): DoubleArray = doubleArrayOf(
            wgsToChY(latitude, longitude),
            wgsToChX(latitude, longitude),
            wgsToChH(latitude, longitude, ellHeight)
        )

        /**
         * Uses an ellipsoidal height of 0, so the third element holds only the height correction.
         */
        fun wgs84ToLv03(
            latitude: Double,
            longitude: Double
        ): DoubleArray = wgs84ToLv03(
            latitude = latitude,
            longitude = longitude,
            ellHeight = 0.0
        )

        fun wgs84ToLv03AsString(
            latitude: Double,
            longitude: Double,
            ellHeight: Double,
            divider: String,
            formatNumbers: Boolean
        ): String {
            val lv03 = wgs84ToLv03(
                latitude = latitude,
                longitude = longitude,
                ellHeight = ellHeight
            )
            // The "000000" pattern rounds to a whole number and pads it to at least six digits.
            // With formatNumbers, each value is split after its third digit. For example, 600072
            // and 200147 with divider ", " give "600 072, 200 147".
            val decimalFormat = DecimalFormat("000000")
            val east = decimalFormat.format(lv03[0])
            val north = decimalFormat.format(lv03[1])
            return when (formatNumbers) {
                true -> {
                    "${east.subSequence(0, 3)} ${east.substring(3)}$divider${north.subSequence(0, 3)} ${north.substring(3)}"
                }
                else -> "$east$divider$north"
            }
        }

        fun wgs84ToLv03AsString(
            latitude: Double,
            longitude: Double,
            divider: String
        ): String = wgs84ToLv03AsString(
            latitude = latitude,
            longitude = longitude,
            ellHeight = 0.0,
            divider = divider,
            formatNumbers = false
        )

        private fun wgsToChY(
            lat: Double,
            lng: Double
        ): Double {
            // Both angles become arc seconds. Subtracting the reference values and dividing by
            // 10000 gives the small auxiliary lat and lng that the easting polynomial expects.
            val latAngle = decToSexAngle(lat)
            val lngAngle = decToSexAngle(lng)
            val latSec = sexAngleToSeconds(latAngle)
            val lngSec = sexAngleToSeconds(lngAngle)
            val lat = (latSec - 169028.66) / 10000
            val lng = (lngSec - 26782.5) / 10000
            return 600072.37 +
                    211455.93 * lng -
                    10938.51 * lng * lat -
                    0.36 * lng * lat.pow(2.0) -
                    44.54 * lng.pow(3.0)
        }

        /**
         * Packs an angle as deg + min / 100 + sec / 10000. For example, 8.51 gives min =
         * floor(30.6) = 30 and a leftover 0.6 of a minute, so 8 + 0.30 + 36 / 10000 = 8.3036.
         * Floor sends negative angles to the next lower degree.
         */
        private fun decToSexAngle(dec: Double): Double = Math.floor(dec).toInt().toDouble()
            .let { deg ->
                val min: Double = Math.floor((dec - deg) * 60).toInt().toDouble()
                val sec: Double = (dec - deg) * 60 - min
                deg + min / 100 + sec * 60 / 10000
            }

        /**
         * Unpacks the packed form into total arc seconds. For example, 8.3036 gives about 36 + 30
         * * 60 + 8 * 3600 = 30636.
         */
        private fun sexAngleToSeconds(dms: Double): Double {
            val deg = Math.floor(dms)
            val min = Math.floor((dms - deg) * 100)
            val sec = ((dms - deg) * 100 - min) * 100
            return sec + min * 60 + deg * 3600
        }

        private fun wgsToChX(
            lat: Double,
            lng: Double
        ): Double {
            val latAngle = decToSexAngle(lat)
            val lngAngle = decToSexAngle(lng)
            val latSec = sexAngleToSeconds(latAngle)
            val lngSec = sexAngleToSeconds(lngAngle)
            // Same auxiliary values as wgsToChY, this time fed into the northing polynomial.
            val lat = (latSec - 169028.66) / 10000
            val lng = (lngSec - 26782.5) / 10000
            return 200147.07 +
                    308807.95 * lat +
                    3745.25 * lng.pow(2.0) +
                    76.63 * lat.pow(2.0) -
                    194.56 * lng.pow(2.0) * lat +
                    119.79 * lat.pow(3.0)
        }

        private fun wgsToChH(
            lat: Double,
            lng: Double,
            h: Double
        ): Double {
            val latAngle = decToSexAngle(lat)
            val lngAngle = decToSexAngle(lng)
            val latSec = sexAngleToSeconds(latAngle)
            val lngSec = sexAngleToSeconds(lngAngle)
            val lat = (latSec - 169028.66) / 10000
            val lng = (lngSec - 26782.5) / 10000
            return h +
                    6.94 * lat +
                    2.73 * lng -
                    49.55

        }

        private fun chToWGSHeight(
            y: Double,
            x: Double,
            h: Double
        ): Double {
            val divider = 1000000.0
            val y = (y - 600000) / divider
            val x = (x - 200000) / divider
            // Reverses wgsToChH's constant: 49.55 is added back here, while 49.55 is subtracted
            // there.
            return h +
                    49.55 -
                    12.60 * y -
                    22.64 * x
        }
    }
}
