/*
 * Converts a SeasonalRange to and from a month pair string such as "3-10". Decoding builds a range
 * from the first day of the start month to the last day of the end month, placed relative to
 * today; encoding writes only the two month numbers, so years and days are dropped.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import com.briratia.hau.food.core.extensions.toDate
import com.briratia.hau.food.core.extensions.toOffsetDateTime
import com.briratia.hau.food.core.log.Log

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import org.koin.core.component.KoinComponent
import org.threeten.bp.LocalDate

internal class SeasonalRangeSerializer : KSerializer<SeasonalRange>, KoinComponent {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SeasonalRange", PrimitiveKind.STRING)

    fun stringDeserializer(value: String): SeasonalRange {
        val rawDateRange = value.split('-')
        if (rawDateRange.size != 2) {
            throw SerializationException("Invalid format for seasonality date range")
        }

        val referenceDate = LocalDate.now()

        // Months outside 1 to 12 make LocalDate.of throw, and non-numeric parts make toInt throw.
        var startDate = LocalDate.of(referenceDate.year, rawDateRange[0].toInt(), 1)
        var endDate =
                LocalDate.of(referenceDate.year, rawDateRange[1].toInt(), 1).run {
                    withDayOfMonth(lengthOfMonth())
                }

        // Handles ranges that cross a year end: for "11-2" the start moves back one year so
        // November comes before February.
        while (startDate > endDate) {
            Log.d("start date > end date. Decrease start by one year.")
            startDate = startDate.minusYears(1)
        }
        // Shifts forward until the range ends today or later, so "11-2" decoded in March covers
        // the coming winter.
        while (endDate < referenceDate) {
            Log.d("end is in the past. Add one year to both start and end.")
            startDate = startDate.plusYears(1)
            endDate = endDate.plusYears(1)
        }

        return SeasonalRange(DateClosedRange(startDate.toDate(), endDate.toDate()))
    }

    override fun deserialize(decoder: Decoder): SeasonalRange {
        return stringDeserializer(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: SeasonalRange) {
        encoder.encodeString("${value.range.start.toOffsetDateTime().monthValue}-${value.range.endInclusive.toOffsetDateTime().monthValue}")
    }
}
