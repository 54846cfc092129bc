/*
 * Returns the view model's current view state for un-buying selected items, ignoring the state
 * passed in.
 */
package com.briratia.hau.food.feature.shoppinglist.business

internal class UnBuySelectedItemsStateProvider(
    private val viewModel: ShoppingListViewModel,
) : (ShoppingListViewState) -> ShoppingListViewState {
    override fun invoke(state: ShoppingListViewState): ShoppingListViewState = viewModel.viewState
}
