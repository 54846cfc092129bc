/*
 * Renders RecommendationScreen for one search state. It passes in the state's suggestion, seasonal
 * and easy-to-store product lists, the fragment's list view model, and a keyboard-hiding callback.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import androidx.compose.runtime.Composable

import com.briratia.hau.food.feature.shoppinglist.business.search.SearchViewState

internal class ShoppingListFragmentSearchContent(private val viewState: SearchViewState, private val fragment: ShoppingListFragment) {
    @Composable
    fun invoke() {
        RecommendationScreen(viewState.suggestionResults, viewState.seasonalProducts, viewState.easyToStoreProducts, fragment.listViewModel, ShoppingListFragmentHideKeyboardAction(fragment))
    }
}
