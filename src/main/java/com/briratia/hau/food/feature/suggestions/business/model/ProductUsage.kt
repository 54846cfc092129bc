/*
 * Usage of a product in one shopping list, where the note and add count may be left null.
 */
package com.briratia.hau.food.feature.suggestions.business.model

import com.briratia.hau.food.feature.products.ProductIdentifier
import java.util.UUID

data class ProductUsage(
        val productIdentifier: ProductIdentifier,
        val shoppingListId: UUID,
        val note: String? = null,
        val addCount: Int? = null
)
