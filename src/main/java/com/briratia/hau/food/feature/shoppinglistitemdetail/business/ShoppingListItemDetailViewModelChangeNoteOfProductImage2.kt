/*
 * Reducer that returns a copy of the view state with productImage replaced by the given image
 * details, leaving every other field as it was.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.productimages.business.model.ProductImageDetails
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

internal class ShoppingListItemDetailViewModelChangeNoteOfProductImage2(
    private val newImage: ProductImageDetails,
) : Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(viewState: ShoppingListItemViewState) = viewState.copy(
        productImage = newImage,
    )
}
