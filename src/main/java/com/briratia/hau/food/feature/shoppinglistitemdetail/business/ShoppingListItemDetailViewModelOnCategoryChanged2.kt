/*
 * Copies the view state with the whole ProductCategory object as its category; OnCategoryChanged1
 * is the counterpart that records only the category's UUID in the item update.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState

internal class ShoppingListItemDetailViewModelOnCategoryChanged2(
    private val newCategory: ProductCategory,
) : Function1<ShoppingListItemViewState, ShoppingListItemViewState> {

    override fun invoke(viewState: ShoppingListItemViewState) = viewState.copy(
        category = newCategory,
    )
}
