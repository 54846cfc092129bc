/*
 * Reducer that writes the new note text into the ShoppingListItemUpdate and copies all other
 * update fields unchanged.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

internal class ShoppingListItemDetailViewModelOnNoteChanged2(
    private val newNote: String
) : Function1<ShoppingListItemUpdate, ShoppingListItemUpdate> {
    override fun invoke(itemUpdate: ShoppingListItemUpdate) = itemUpdate.copy(
        note = newNote,
    )
}
