/*
 * Renames an existing shopping list and removes the given users from it, but only if the new name
 * passes validation against all stored lists. The rename and the removals go to
 * ChangeShoppingListUseCase as one batch. An analytics event is then logged, and the validation
 * result is returned.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListError
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.business.extensions.validateList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import java.util.UUID

/**
 * Use-Case for updating a shopping list.
 * Used to edit shoppingList name and remove users.
 */
class SaveShoppingListUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val analytics: Analytics,
) {
    suspend fun execute(
        shoppingList: ShoppingList,
        name: String,
        userIds: List<UUID>,
    ): ShoppingListError {
        // Surrounding whitespace is neither validated nor saved, so "  Home " is checked and
        // stored as "Home".
        val trimmedName = name.trim()

        val lists = shoppingListRepository.getLists()
        val error = lists.validateList(name = trimmedName, editedList = shoppingList)

        // Any result other than NONE returns before any change is submitted or any event is
        // logged.
        if (error != ShoppingListError.NONE) {
            return error
        }

        // The rename is always first in the batch, followed by one removal per id in userIds
        // order. Two ids give three changes, and an empty list gives a rename-only batch.
        buildList {
            add(
                ShoppingListChange.ChangeName(
                    list = shoppingList.copy(
                        name = trimmedName,
                    ),
                ),
            )

            userIds.forEach { userId ->
                add(
                    ShoppingListChange.RemoveUser(
                        shoppingListId = shoppingList.id,
                        userId = userId,
                    ),
                )
            }
        }
            .also { changeShoppingListUseCase(it) }

        // The event receives the list as passed in, which still carries the old name, not the
        // renamed copy.
        analytics.logEvent(ShoppingListAnalytics.ListUpdate(shoppingList))

        // At this point error is always NONE.
        return error
    }
}
