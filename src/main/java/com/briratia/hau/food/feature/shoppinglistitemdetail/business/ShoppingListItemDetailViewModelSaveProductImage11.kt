/*
 * Reducer object that turns on showAddProductImageError in the view state, which
 * DismissAddProductImageErrorDialog1 turns off again; no other field changes.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

internal object ShoppingListItemDetailViewModelSaveProductImage11 :
    Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(previousState: ShoppingListItemViewState): ShoppingListItemViewState = previousState.copy(
        showAddProductImageError = true,
    )
}
