/*
 * Three singleton outcomes for adding a custom product, which callers can match exhaustively with
 * when.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

sealed class ShoppingListAddCustomProductResult {
    object Added : ShoppingListAddCustomProductResult()
    object IncrementedCount : ShoppingListAddCustomProductResult()
    object AlreadyExists : ShoppingListAddCustomProductResult()
}
