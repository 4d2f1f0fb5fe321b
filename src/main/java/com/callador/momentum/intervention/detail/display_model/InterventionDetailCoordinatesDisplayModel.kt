/*
 * Turns a latitude and longitude, each a DoublePair holding a current value and an old value, into
 * display text in both Swiss LV03 and WGS-84 form. toString formats the current values, and
 * toStringPair pairs that text with the same formatting of the old values. Both routes go through
 * getStringCoordinates and fall back to an empty string.
 */
package com.callador.momentum.intervention.detail.display_model

import ch.callador.core.generic.data_class.DoublePair
import ch.callador.core.generic.data_class.StringPair
import ch.callador.core.generic.util.SwissCoordinates
import java.io.Serializable

/**
 * Defines the coordinates.
 *
 * @param latitude  the latitude.
 * @param longitude the longitude.
 *
 * @constructor Creates a new instance of [InterventionDetailCoordinatesDisplayModel].
 */
class InterventionDetailCoordinatesDisplayModel(val latitude: DoublePair,
                                                val longitude: DoublePair,
                                                val isRough: Boolean) : Serializable {

    //region Methods
    override fun toString(): String =

            when {

                // The text is built only when both current values are set; if just one is present,
                // the result is "" rather than half a coordinate.
                latitude.value != null && longitude.value != null -> getStringCoordinates(latitude.value!!, longitude.value!!)
                else -> ""
            }

    /**
     * The first element is the current text and the second is the old text, built under the same
     * both-or-empty rule.
     */
    fun toStringPair(): StringPair =
            StringPair(
                    toString(),
                    when {

                        latitude.oldValue != null && longitude.oldValue != null -> getStringCoordinates(latitude.oldValue!!, longitude.oldValue!!)

                        else -> ""
                    }
            )

    /**
     * The parameters shadow the properties, so this formats whichever values are passed in. For
     * example, 46.5 and 6.6 give an LV03 line, then "WGS-84: 46.5, 6.6".
     */
    private fun getStringCoordinates(latitude: Double, longitude: Double): String =
            "LV03: ${SwissCoordinates.wgs84ToLv03AsString(latitude, longitude, ", ")}\nWGS-84: $latitude, $longitude"
    //endregion
}
