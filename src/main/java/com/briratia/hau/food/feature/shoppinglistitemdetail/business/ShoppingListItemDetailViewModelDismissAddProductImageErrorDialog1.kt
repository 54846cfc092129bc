/*
 * Reducer object that hides the add-product-image error by copying the previous view state with
 * showAddProductImageError set to false, undoing the flag that SaveProductImage11 sets.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

internal object ShoppingListItemDetailViewModelDismissAddProductImageErrorDialog1 :
    Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(previousState: ShoppingListItemViewState): ShoppingListItemViewState = previousState.copy(
        showAddProductImageError = false,
    )
}
