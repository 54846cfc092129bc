/*
 * Outcome of adding one item: Success carries the item name, optional list changes and a
 * search-result flag that defaults to false; Error carries a ShoppingListItemError and an optional
 * name.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange

sealed class ShoppingListAddItemResult {
    class Success(
        val itemName: String,
        val shoppingListChanges: List<ShoppingListChange>? = null,
        val isSearchResult: Boolean = false,
    ) : ShoppingListAddItemResult()

    class Error(val itemError: ShoppingListItemError, val itemName: String? = null) :
        ShoppingListAddItemResult()
}
