/*
 * Outcome of removing one item: Success keeps the name private, and Error carries nothing.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

sealed class ShoppingListRemoveItemResult {
    class Success(private val itemName: String) : ShoppingListRemoveItemResult()
    object Error : ShoppingListRemoveItemResult()
}
