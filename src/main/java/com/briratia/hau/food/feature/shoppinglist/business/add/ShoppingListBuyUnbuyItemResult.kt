/*
 * Outcome for one item's buy or unbuy: Success privately holds a bought flag and the item name,
 * and Error carries nothing.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

sealed class ShoppingListBuyUnbuyItemResult {
    class Success(private val bought: Boolean, private val itemName: String) :
        ShoppingListBuyUnbuyItemResult()

    object Error : ShoppingListBuyUnbuyItemResult()
}
