/*
 * Converts OffsetDateTime to ISO offset date-time text and back through one shared formatter, and
 * passes null through as null.
 */
package com.briratia.hau.food.application.core.room

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class OffsetDateTimeConverter {

    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    fun toTimestamp(time: OffsetDateTime?): String? = time?.format(formatter)

    fun toZonedDateTime(timestamp: String?): OffsetDateTime? {
        // Text in any other format makes parse throw instead of returning null.
        return timestamp?.let { formatter.parse(it, OffsetDateTime::from) }
    }
}
