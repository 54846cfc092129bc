package com.briratia.hau.food.feature.shoppinglist.model

import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import java.util.UUID

/** View model for a shopping list containing all necessary data for presentation. */
data class ShoppingListViewInfo(
    val shoppingListId: UUID,
    val shoppingListName: String,
    val sortOrder: ShoppingListSortOrder,
    val shareLink: String,
    val items: List<ShoppingListViewItem>,
    private val categories: List<ProductViewCategory>,
) {
    /**
     * This is left empty so extension functions can be declared on the companion.
     */
    companion object
}
