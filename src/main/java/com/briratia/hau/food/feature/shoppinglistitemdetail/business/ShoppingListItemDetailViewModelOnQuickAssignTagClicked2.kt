/*
 * Removes the tag id from selectedQuickAssignTags in a copied view state, the reverse of
 * OnQuickAssignTagClicked1.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

import java.util.UUID

internal class ShoppingListItemDetailViewModelOnQuickAssignTagClicked2(
    private val tagId: UUID,
) : Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(viewState: ShoppingListItemViewState): ShoppingListItemViewState =
        viewState.copy(
            selectedQuickAssignTags = viewState.selectedQuickAssignTags - tagId,
        )
}
