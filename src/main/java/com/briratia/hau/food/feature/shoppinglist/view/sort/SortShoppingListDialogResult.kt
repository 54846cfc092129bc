/*
 * Typed outcome of the sort dialog: either a chosen sort order or a request to reorder categories.
 */
package com.briratia.hau.food.feature.shoppinglist.view.sort

import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder

sealed class SortShoppingListDialogResult {
    data class SortBy(val sortOrder: ShoppingListSortOrder) : SortShoppingListDialogResult()
    object ReorderCategories : SortShoppingListDialogResult()
}
