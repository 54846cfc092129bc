/*
 * Records the newly chosen QuantityUnit in the item update; OnUnitChanged2 shows the same unit in
 * the view state.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.products.QuantityUnit

internal class ShoppingListItemDetailViewModelOnUnitChanged1(
    private val newUnit: QuantityUnit,
) : Function1<ShoppingListItemUpdate, ShoppingListItemUpdate> {
    override fun invoke(itemUpdate: ShoppingListItemUpdate) = itemUpdate.copy(
        unit = newUnit,
    )
}
