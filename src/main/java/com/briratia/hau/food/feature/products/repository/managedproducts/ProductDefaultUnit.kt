/*
 * Pairs a product id with its default unit and stores the pair as the text "id|unit", which
 * fromString parses back into an object.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.toUUID

import java.util.UUID

data class ProductDefaultUnit(
    val productId: UUID = emptyUUID,
    var unit: String = ""
) {
    override fun toString(): String {
        return "$productId|$unit"
    }

    /**
     * Equality and hash both use id and unit, so two entries match only when both fields agree.
     */
    override fun hashCode(): Int {
        return productId.hashCode() * 31 + unit.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDefaultUnit) return false

        if (productId != other.productId) return false
        if (unit != other.unit) return false

        return true
    }

    companion object {
        fun fromString(string: String): ProductDefaultUnit? {
            // Any other part count gives null: an empty string splits to one part, and a unit
            // containing "|" yields more than two.
            val contents = string.split("|")
            return if (contents.size == 2) {
                ProductDefaultUnit(
                    productId = contents[0].toUUID(),
                    unit = contents[1]
                )
            } else {
                null
            }
        }
    }

}
