/*
 * Outcome of buying or unbuying several items: Success keeps an item count private, and Error
 * carries nothing.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

sealed class ShoppingListBuyUnBuyMultipleItemsResult {
    class Success(private val numberOfItems: Int) : ShoppingListBuyUnBuyMultipleItemsResult()
    object Error : ShoppingListBuyUnBuyMultipleItemsResult()
}
