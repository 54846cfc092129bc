/*
 * Applies each emitted set of shopping lists to the shared view model, taking the first list as
 * the selected one. A change of selected id cancels the pending undo and clears the old list's
 * selected tags, and a change of items refreshes the added products.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.ShoppingListViewAction
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ObservedShoppingListsCollector(
    private val viewModel: ShoppingListViewModel,
) : FlowCollector<List<ShoppingListViewInfo>> {

    override suspend fun emit(value: List<ShoppingListViewInfo>) {
        viewModel.viewState.lists = value
        val previousList = viewModel.viewState.selectedListInfo?.shoppingListId
        // An empty emission gives null here, so the selection becomes null and any previously
        // selected id counts as a switch.
        val newList = value.takeIf(List<*>::isNotEmpty)?.first()
        if (previousList != newList?.shoppingListId) {
            Log.i("Switched shopping list to ${newList?.shoppingListId}")
            viewModel.cancelLatestUndoAction()
            if (previousList != null) {
                viewModel.shoppingListPreferences.resetSelectedTagsForList(previousList)
            }
        }

        // Must be computed before selectedListInfo is replaced below, because comparing afterwards
        // would always find equal items.
        val listChanged = viewModel.viewState.selectedListInfo?.items != newList?.items
        // update selected list
        viewModel.viewState.selectedListInfo = newList

        // update filtered list items
        viewModel.viewState.filteredListItems = viewModel.getFilteredListItems()
        viewModel.viewStateLiveData.value = viewModel.viewState

        // update added products
        if (listChanged) {
            viewModel.updateAddedProducts()
        }

        // check list banner displayed
        if (!viewModel.checkedBanner) {
            viewModel.checkForBanner()
            viewModel.checkedBanner = true
        }

        // Posts only while the hint is not yet shown and some unbought item has a product image; a
        // null list compares as false.
        if (!viewModel.hintCardsPreferences.isNewProductImageHintCardShown() && newList?.items?.any { it.hasProductImage && !it.isBought } == true) {
            viewModel.viewActionLiveData.postValue(ShoppingListViewAction.ShowNewProductImageHintCard)
        }

        viewModel.viewStateLiveData.value = viewModel.viewState

        viewModel.updateCategoriesOrder()
    }
}
