/*
 * Copies the view state with the new unit so the screen shows the selection; it changes only the
 * display state, while OnUnitChanged1 writes the unit into the item update.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

internal class ShoppingListItemDetailViewModelOnUnitChanged2(
    private val newUnit: QuantityUnit,
) : Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(viewState: ShoppingListItemViewState): ShoppingListItemViewState =
        viewState.copy(
            unit = newUnit,
        )
}
