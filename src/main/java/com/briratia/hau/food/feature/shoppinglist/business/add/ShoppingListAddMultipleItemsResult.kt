/*
 * Outcome of adding several items at once: Success exposes a mutable list of item names and keeps
 * its list changes private; Error keeps an optional name private.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange

sealed class ShoppingListAddMultipleItemsResult {
    class Success(
        val itemNames: MutableList<String>,
        private val shoppingListChanges: List<ShoppingListChange>?
    ) :
        ShoppingListAddMultipleItemsResult()

    class Error(private val itemName: String? = null) : ShoppingListAddMultipleItemsResult()
}
