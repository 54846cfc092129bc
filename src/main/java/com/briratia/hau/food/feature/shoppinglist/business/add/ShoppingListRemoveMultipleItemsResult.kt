/*
 * Outcome of removing several items: Success keeps the removed count private, and Error carries no
 * data.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

sealed class ShoppingListRemoveMultipleItemsResult {
    class Success(private val numberOfRemovedItems: Int) : ShoppingListRemoveMultipleItemsResult()
    object Error : ShoppingListRemoveMultipleItemsResult()
}
