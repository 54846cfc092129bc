/*
 * Defines the kinds of product tag, which print in lowercase and parse without regard to case.
 */
package com.briratia.hau.food.feature.tags.model

import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase

enum class ProductTagType {
    Store,
    Unknown;

    override fun toString(): String {
        return this.name.lowercase()
    }

    companion object {
        fun fromString(type: String): ProductTagType {
            // The lookup map is rebuilt on each call; any string that matches no entry name gives
            // Unknown instead of throwing.
            return ProductTagType.entries.associateBy { it.name.toDefaultLowercase() }[type.toDefaultLowercase()] ?: Unknown
        }
    }
}
