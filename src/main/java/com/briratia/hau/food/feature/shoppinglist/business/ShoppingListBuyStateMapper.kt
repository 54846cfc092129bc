/*
 * Maps any state to the view model's current viewState and ignores the state passed in.
 */
package com.briratia.hau.food.feature.shoppinglist.business

private class ShoppingListBuyStateMapper(
    private val viewModel: ShoppingListViewModel,
) : (ShoppingListViewState) -> ShoppingListViewState {

    override fun invoke(state: ShoppingListViewState): ShoppingListViewState =
        viewModel.viewState
}
