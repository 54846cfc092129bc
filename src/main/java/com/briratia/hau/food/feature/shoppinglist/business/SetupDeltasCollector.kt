/*
 * Watches the pending shopping-list deltas and triggers a refresh, after setting gettingShareLink,
 * once none are pending and the selected list's share link is empty.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import kotlinx.coroutines.flow.FlowCollector

internal class SetupDeltasCollector(
    private val viewModel: ShoppingListViewModel,
) : FlowCollector<List<ShoppingListDelta>> {
    /**
     * A null selected list or null share link makes the check false, so no refresh happens, but
     * the state is republished either way.
     */
    override suspend fun emit(value: List<ShoppingListDelta>) {
        // refresh when no deltas are pending and the selected list has no share link
        if (value.isEmpty() &&
            viewModel.viewState.selectedListInfo?.shareLink?.isEmpty() == true
        ) {
            Log.i("Current list has no share link. No deltas pending. Refresh.")
            viewModel.gettingShareLink = true
            viewModel.refresh()
        }
        viewModel.viewStateLiveData.value = viewModel.viewState
    }
}
