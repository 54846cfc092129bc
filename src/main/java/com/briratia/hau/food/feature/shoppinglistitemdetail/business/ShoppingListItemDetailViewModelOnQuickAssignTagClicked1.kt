/*
 * Adds the tag id to selectedQuickAssignTags in a copied view state; OnQuickAssignTagClicked2
 * removes it again.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

import java.util.UUID

internal class ShoppingListItemDetailViewModelOnQuickAssignTagClicked1(
    private val tagId: UUID,
) : Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(viewState: ShoppingListItemViewState): ShoppingListItemViewState =
        viewState.copy(
            selectedQuickAssignTags = viewState.selectedQuickAssignTags + tagId,
        )
}
