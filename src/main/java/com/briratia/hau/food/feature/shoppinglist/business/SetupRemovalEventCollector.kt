/*
 * Turns a removal event into a removed-from-list error action posted to the view. A null event, or
 * one with no unhandled content, does nothing.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.core.livedata.Event
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.ShoppingListRemovalReason
import com.briratia.hau.food.feature.shoppinglist.ShoppingListViewAction
import com.briratia.hau.food.core.extensions.isEmpty
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

internal class SetupRemovalEventCollector(private val viewModel: ShoppingListViewModel) : FlowCollector<Event<Pair<UUID, String?>>?> {
    override suspend fun emit(value: Event<Pair<UUID, String?>>?) {
        value?.contentIfNotHandled?.let { (shoppingListId, shoppingListName) ->
            Log.i("Removed from list $shoppingListId, $shoppingListName")
            viewModel.viewActionLiveData.postValue(
                ShoppingListViewAction.ShowRemovedFromListError(
                    if (shoppingListId.isEmpty()) {
                        // An id that the isEmpty extension treats as empty stands for removal from
                        // several lists.
                        ShoppingListRemovalReason.MultipleLists
                    } else {
                        // A missing list name becomes an empty string.
                        ShoppingListRemovalReason.SingleList(shoppingListName ?: "")
                    },
                ),
            )
        }
    }
}
