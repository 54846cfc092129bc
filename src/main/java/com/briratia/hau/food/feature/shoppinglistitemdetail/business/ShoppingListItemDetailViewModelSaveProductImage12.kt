/*
 * Copies the previous view state with productImage taken from the result of a save-and-upload,
 * leaving the other fields as they were.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.productimages.usecase.SaveAndUploadProductImageUseCase
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

internal class ShoppingListItemDetailViewModelSaveProductImage12(
    private val result: SaveAndUploadProductImageUseCase.SaveAndUploadProductImageResult
) : Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(previousState: ShoppingListItemViewState): ShoppingListItemViewState = previousState.copy(
        productImage = (result as SaveAndUploadProductImageUseCase.SaveAndUploadProductImageResult.Success).productImage,
    )
}
