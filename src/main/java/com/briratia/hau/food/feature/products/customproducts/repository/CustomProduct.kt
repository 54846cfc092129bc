/*
 * Represents a product the user entered themselves as a Product, with defaults for an own-product
 * icon and no unit or category, plus mutable usage counters.
 */
package com.briratia.hau.food.feature.products.customproducts.repository

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.Product
import java.util.Date
import java.util.UUID

data class CustomProduct(
    override val id: UUID?,
    override val name: String,
    override val normalizedName: String? = null,
    override val icon: String = "own_product",
    override val unit: QuantityUnit = QuantityUnit.EMPTY,
    override val categoryId: UUID? = null,
    val inventoryCategory: Int? = 0,
    override val consumptionDays: Int? = null,
    var addCount: Int,
    var lastUsedTime: Date = Date(),
) : Product {
    /**
     * Builds a first entry from a bare name: with no id, getIdentifier falls back to Custom(name);
     * addCount starts at 1 and consumptionDays at 0, unlike the primary default of null.
     */
    constructor(name: String) : this(
        id = null,
        name = name,
        normalizedName = name.normalize(),
        icon = "own_product",
        unit = QuantityUnit.EMPTY,
        categoryId = null,
        inventoryCategory = 0,
        consumptionDays = 0,
        addCount = 1
    )

    companion object
}
