/*
 * Updates the displayed quantity from the raw input text and its parsed value, wrapping the text
 * in QuantityViewState.Formatted.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.shoppinglistitemdetail.view.QuantityViewState
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

internal class ShoppingListItemDetailViewModelOnQuantityChanged3(
    private val newQuantity: String,
    private val newQuantityValue: Double?,
) : Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    override fun invoke(viewState: ShoppingListItemViewState) = viewState.copy(
        quantity = QuantityViewState.Formatted(
            value = newQuantity.takeIf { newQuantityValue != null } ?: "",
        )
    )
}
