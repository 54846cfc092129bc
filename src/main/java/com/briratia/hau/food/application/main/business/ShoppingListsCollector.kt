/*
 * Updates the main view model's shared view state from each emitted list of shopping lists and
 * republishes it through LiveData. It shows a get-to-know notification when any list has members.
 */
package com.briratia.hau.food.application.main.business

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginState
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import kotlinx.coroutines.flow.FlowCollector

class ShoppingListsCollector(private val viewModel: MainViewModel) : FlowCollector<List<ShoppingListSimple>> {
    override suspend fun emit(list: List<ShoppingListSimple>) {
        val shoppingListWithMembers = list.find { it.membersCount > 0 }
        if (shoppingListWithMembers != null) {
            viewModel.presentNotificationGetToKnow()
        }
        Log.d("ListsObservable triggered - ${viewModel.shoppingListViewState.lists.size} - ${list.size}")
        // Only a change from non-empty to empty while logged in opens household creation, and
        // selectedList is left as it was on this path.
        if (viewModel.shoppingListViewState.lists.isNotEmpty() && list.isEmpty() && viewModel.loginStateMachine.state == LoginState.LoggedIn) {
            viewModel.mainRouter.presentCreateHouseholdScreen(true)
            viewModel.shoppingListViewState.lists = emptyList()
        } else {
            viewModel.shoppingListViewState.lists = list
            // Otherwise the first list becomes selected, or null when none remain.
            viewModel.shoppingListViewState.selectedList =
                if (viewModel.shoppingListViewState.lists.isEmpty()) {
                    null
                } else {
                    viewModel.shoppingListViewState.lists.first()
                }
        }
        viewModel.shoppingListViewStateLiveData.value = viewModel.shoppingListViewState
    }
}
