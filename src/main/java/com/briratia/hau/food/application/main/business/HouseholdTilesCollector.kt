/*
 * Copies each emitted household tiles info into the view model's shared shopping list view state
 * and republishes that same object through its LiveData.
 */
package com.briratia.hau.food.application.main.business

import com.briratia.hau.food.feature.shoppinglist.model.HouseholdTilesInfo
import kotlinx.coroutines.flow.FlowCollector

class HouseholdTilesCollector(private val viewModel: MainViewModel) : FlowCollector<HouseholdTilesInfo> {
    override suspend fun emit(info: HouseholdTilesInfo) {
        viewModel.shoppingListViewState.apply {
            lists = info.households
            defaultCategory = info.defaultCategory
            mostUsedCategoryPerShoppingList = info.mostUsedCategories
        }
        // Setting value directly requires the main thread.
        viewModel.shoppingListViewStateLiveData.value = viewModel.shoppingListViewState
    }

}
