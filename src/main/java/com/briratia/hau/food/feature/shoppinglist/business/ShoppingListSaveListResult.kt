/*
 * Result of saving a list: the saved name, or a ShoppingListError.
 */
package com.briratia.hau.food.feature.shoppinglist.business

sealed class ShoppingListSaveListResult {
    class Success(val listName: String) : ShoppingListSaveListResult()
    class Error(val error: ShoppingListError) : ShoppingListSaveListResult()
}
