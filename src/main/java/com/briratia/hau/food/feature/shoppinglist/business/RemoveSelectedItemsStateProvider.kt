/*
 * Returns the view model's current view state for removing selected items, ignoring the state
 * passed in.
 */
package com.briratia.hau.food.feature.shoppinglist.business

internal class RemoveSelectedItemsStateProvider(
    private val viewModel: ShoppingListViewModel,
) : (ShoppingListViewState) -> ShoppingListViewState {
    override fun invoke(state: ShoppingListViewState): ShoppingListViewState = viewModel.viewState
}
