/*
 * Counts uses of one category within one shopping list, starting at one.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import java.util.UUID

data class ProductCategoryUsage constructor(
        val categoryId: UUID,
        val shoppingListId: UUID,
        val counter: Int = 1
)
