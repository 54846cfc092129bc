/*
 * Pairs a quantity with its unit. The factory returns null when either is missing or the quantity
 * is zero, so any instance holds both.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.products.QuantityUnit

class QuantityAndUnit private constructor(val quantity: Double, val unit: QuantityUnit) {
    companion object {
        fun of(quantity: Double?, unit: QuantityUnit?): QuantityAndUnit? {
            return if (quantity == null || quantity == 0.0 || unit == null) {
                null
            } else {
                QuantityAndUnit(quantity, unit)
            }
        }
    }
}
