/*
 * Estimates how likely a stored item is still in stock, as a falling logistic curve over the days
 * since it was added. invoke fetches the product's consumption time from the repository, caps it
 * by the days until expiration, measures elapsed days up to a reference date, and wraps the
 * probability with debug values that toDebugString formats. All of the work runs on the IO
 * dispatcher.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.core.extensions.daysBetween
import com.briratia.hau.food.feature.products.repository.Product
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.storage.repository.StorageItem
import java.util.Locale
import java.util.UUID
import kotlin.math.exp
import kotlin.math.min
import kotlin.math.ulp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Calculates the storage item availability.
 *
 * The remaining consumption time is derived from the product's consumption time.
 * The expiration time is used as an upper limit if it is set (/not 0 days).
 * See [StorageItemAvailability.inStockProbability].
 *
 */
public class GetStorageItemAvailabilityUseCase(
    private val consumptionDataRepository: ConsumptionDataRepository,
) {
    /**
     * Holds the probability, between 0 and 1, plus optional diagnostics; the zero instance carries
     * none.
     */
    public data class StorageItemAvailability(
        public val inStockProbability: Double,
        private val debugInfo: DebugInfo?,
    ) {
        public companion object {
            /**
             * Builds a fresh instance on each access with probability 0 and no debug info, so its
             * toDebugString is empty.
             */
            public val zero: StorageItemAvailability
                get() = StorageItemAvailability(0.0, null)
        }

        public class DebugInfo(
            internal val addedDate: OffsetDateTime,
            internal val elapsedTimeSpanDays: Double,
            internal val expirationDate: OffsetDateTime?,
            internal val expirationTimeSpanDays: Double?,
            internal val consumptionTimeSpanDays: Double,
        )

        /**
         * Joins the add date, elapsed days, expiration date and span, raw consumption days and
         * probability as key:value pairs, printing none for absent expiration parts.
         */
        public fun toDebugString(): String {
            return if (debugInfo != null) {
                val shortDateFormatter = DateTimeFormatter.ofPattern("dd.MM", Locale.getDefault())
                val longDateFormatter = DateTimeFormatter.ofPattern("dd.MM-HH:mm", Locale.getDefault())

                val addedD = longDateFormatter.format(debugInfo.addedDate)
                val exdD = debugInfo.expirationDate?.let(shortDateFormatter::format) ?: "none"
                val extD = debugInfo.expirationTimeSpanDays?.toString() ?: "none"

                "add:$addedD," +
                    "ets:${debugInfo.elapsedTimeSpanDays}," +
                    "exd:$exdD," +
                    "ext:$extD," +
                    "con:${debugInfo.consumptionTimeSpanDays}," +
                    "sma:$inStockProbability"
            } else {
                ""
            }
        }
    }

    public suspend operator fun invoke(
        shoppingListId: UUID,
        storageItem: StorageItem,
        product: Product,
        expirationTime: OffsetDateTime?,
        referenceDate: OffsetDateTime
    ): StorageItemAvailability = withContext(Dispatchers.IO) {
        // A span of 0 days is treated like no expiration date, so it cannot shrink the consumption
        // span to 0.
        val expirationTimeSpanDays = expirationTime?.let {
            daysBetween(storageItem.addedDate, it).toDouble().takeUnless { v -> v == 0.0 }
        }
        val rawConsumptionTimeSpanDays = consumptionDataRepository.getConsumptionTime(
            product,
            storageItem.note,
            shoppingListId
        ).toDouble()

        // Expiration caps consumption: a consumption time of 14 days with expiration after 5 days
        // gives 5.
        val consumptionTimeSpanDays = if (expirationTimeSpanDays != null) {
            min(rawConsumptionTimeSpanDays, expirationTimeSpanDays)
        } else {
            rawConsumptionTimeSpanDays
        }

        // Negating between(reference, added) gives the seconds since adding, so an item added 36
        // hours before the reference yields 1.5, and a later add date yields a negative value.
        val elapsedTimeSpanDays = -Duration.between(referenceDate, storageItem.addedDate)
            .seconds / SECONDS_PER_DAY

        // Guards the division below: a zero or negative span gets probability 0.
        val inStockProbability = if (isLessThanOneDay(consumptionTimeSpanDays)) {
            0.0
        } else {
            // With c as the span and e as elapsed days, this is 1 − logistic(4.5951 / c · (e −
            // c)); e = c gives 0.5, e = 0 about 0.99 and e = 2c about 0.01, so the curve stretches
            // with c.
            1.0 - 1.0 / (1.0 + exp(-4.5951 / consumptionTimeSpanDays * (elapsedTimeSpanDays - consumptionTimeSpanDays)))
        }

        // The debug info records the uncapped consumption time, while the probability uses the
        // capped one.
        return@withContext StorageItemAvailability(
            inStockProbability,
            StorageItemAvailability.DebugInfo(
                addedDate = storageItem.addedDate,
                elapsedTimeSpanDays = elapsedTimeSpanDays,
                expirationDate = expirationTime,
                expirationTimeSpanDays = expirationTimeSpanDays,
                consumptionTimeSpanDays = rawConsumptionTimeSpanDays
            )
        )
    }

    /**
     * Compares against the ulp of 1.0, about 2.2e-16, so only zero, negative or tiny spans count.
     */
    private fun isLessThanOneDay(consumptionTimeSpanDays: Double): Boolean {
        return consumptionTimeSpanDays < 1.0.ulp
    }

    private companion object {
        /**
         * Turns the whole seconds from Duration into fractional days.
         */
        const val SECONDS_PER_DAY = 60.0 * 60.0 * 24.0
    }
}
