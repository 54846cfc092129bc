/*
 * Stateless reducer object that clears the product image by copying the view state with
 * productImage set to null; other fields stay unchanged.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

internal object ShoppingListItemDetailViewModelDeleteProductImage1111 :
    Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(viewState: ShoppingListItemViewState): ShoppingListItemViewState = viewState.copy(
        productImage = null,
    )
}
