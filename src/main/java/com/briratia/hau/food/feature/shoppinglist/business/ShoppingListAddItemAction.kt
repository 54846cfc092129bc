/*
 * Adds one chosen search match to a shopping list, then logs the selection and passes the outcome
 * back to the view model. Tags picked in the search view are attached only for adds that came from
 * search. The handler's result is normalized, the analytics event is logged, and processAddResult
 * runs last.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewInfo
import kotlinx.coroutines.CoroutineScope

internal class ShoppingListAddItemAction(
    private val source: ShoppingListAddItemSource,
    private val viewModel: ShoppingListViewModel,
    private val searchMatch: SearchMatch,
    private val shoppingListInfo: ShoppingListViewInfo,
    private val searchMatches: List<SearchMatch>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Tags apply only when the source is the search list or search keyboard and tag assignment
        // is switched on; in every other case the item is added with an empty list.
        val selectedTags = if (source == ShoppingListAddItemSource.SearchList || source == ShoppingListAddItemSource.SearchKeyboard) {
            if (viewModel.searchViewState.isTagAssignSelected) {
                viewModel.searchViewState.selectedTags
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }

        val result = viewModel.addItemHandler.run {

            addItem(
                searchMatch.product,
                searchMatch.synonym?.id,
                shoppingListInfo.shoppingListId,
                source,
                searchMatch.searchString,
                selectedTags,
            ).let {
                // Any Success is replaced by a new Success carrying this match's name, null and
                // true; any other result passes through unchanged.
                when (it) {
                    is ShoppingListAddItemResult.Success -> ShoppingListAddItemResult.Success(
                        searchMatch.name,
                        null,
                        true,
                    )
                    else -> it
                }
            }
        }

        // Logged whatever the result was. Matches without an analytics result are left out of the
        // list that is sent.
        viewModel.analytics.logEvent(
            ShoppingListAnalytics.SelectSearchResult(
                searchMatch.searchString,
                searchMatch.analyticsSearchResult,
                searchMatches.mapNotNull { match -> match.analyticsSearchResult }
            )
        )
        viewModel.processAddResult(result, searchMatch.name)
    }
}
