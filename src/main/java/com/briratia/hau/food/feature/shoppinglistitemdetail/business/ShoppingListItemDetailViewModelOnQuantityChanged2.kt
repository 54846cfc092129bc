/*
 * Puts the parsed quantity into the item update; a null value is stored as null and clears the
 * quantity.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

internal class ShoppingListItemDetailViewModelOnQuantityChanged2(
    private val newQuantityValue: Double?,
) : Function1<ShoppingListItemUpdate, ShoppingListItemUpdate> {
    override fun invoke(itemUpdate: ShoppingListItemUpdate) = itemUpdate.copy(
        quantity = newQuantityValue,
    )
}
