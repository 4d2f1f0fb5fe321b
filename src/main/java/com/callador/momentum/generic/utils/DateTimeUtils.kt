package com.callador.momentum.generic.utils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

object DateTimeUtils {

    /**
     * Now in UTC as ISO 8601 without milliseconds, e.g. "2024-03-01T08:15:00Z".
     */
    @JvmStatic
    fun getCurrentDateTimeUtc(): String =
        DateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTimeNoMillis())
}
