/*
 * Copies the view state with the note set to the new text exactly as given; OnNoteChanged2 records
 * the same text in the item update.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

internal class ShoppingListItemDetailViewModelOnNoteChanged3(
    private val newNote: String,
) : Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(viewState: ShoppingListItemViewState) = viewState.copy(
        note = newNote,
    )
}
