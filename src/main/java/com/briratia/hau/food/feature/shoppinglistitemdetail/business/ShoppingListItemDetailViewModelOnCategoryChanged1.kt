/*
 * Reducer on the pending ShoppingListItemUpdate, not the view state, that stores the chosen
 * category id; OnCategoryChanged2 puts the matching category into the view state.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import java.util.UUID

internal class ShoppingListItemDetailViewModelOnCategoryChanged1(
    private val newCategoryId: UUID,
) : Function1<ShoppingListItemUpdate, ShoppingListItemUpdate> {

    override fun invoke(itemUpdate: ShoppingListItemUpdate): ShoppingListItemUpdate = itemUpdate.copy(
        categoryId = newCategoryId,
    )
}
