/*
 * Holds a validated storage quantity. Instances come only from of(), which rejects out-of-range or
 * too-precise input; equality and hashing use the raw Double.
 */
package com.briratia.hau.food.feature.storage.business.model

import java.math.BigDecimal

class StorageItemQuantity private constructor(
    private val quantity: Double,
) {
    val value: Double
        get() = quantity

    override fun equals(other: Any?): Boolean = quantity == (other as? StorageItemQuantity)?.quantity

    override fun hashCode(): Int = quantity.hashCode()

    companion object {
        // Each access builds a new instance, so compare with equals, not identity.
        val zero get() = StorageItemQuantity(0.0)
        fun of(value: Double?): StorageItemQuantity? {
            if (value == null) return null
            val decimal = BigDecimal.valueOf(value)
            // BigDecimal.valueOf(12.5) has precision 3 and scale 1, giving 2 integer digits. A
            // zero value is forced to 1 digit.
            val integerDigits = if (decimal.signum() == 0) 1 else decimal.precision() - decimal.scale()
            // Accepts 0 to 10000 with at most one decimal place. For example, 2.25 fails on scale
            // and 10000.5 fails the upper bound.
            return if (
                value < 0.0 ||
                value > 10000.0 ||
                decimal.scale() > 1 ||
                integerDigits > 5
            ) null else StorageItemQuantity(value)
        }
    }
}
