/*
 * Applies one add-user delta to the local shopping-list store and reports the outcome as an
 * ApplyResult instead of throwing. invoke runs on the IO dispatcher. It first requires the list to
 * exist, then uses isChangeValid to reject a user already on the list, and only then inserts a
 * ShoppingListUser row. Each rejection is a Failure that holds a single InvalidChange error naming
 * the delta.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListUser
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddUserCommand(
    private val shoppingListDao: ShoppingListDao
) {

    private suspend fun isChangeValid(change: ShoppingListDelta.AddUser): Boolean {
        val existingUsers = shoppingListDao.getUsers(
            listId = change.shoppingListId
        )
        // all is true for an empty user list, so a list with no users accepts any userId. One
        // matching userId among the rows returned by getUsers makes the change invalid.
        return existingUsers.all { it.userId != change.userId }
    }

    suspend operator fun invoke(change: ShoppingListDelta.AddUser): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying add user delta for ${change.shoppingListId}")

        val existingList = shoppingListDao.getList(change.shoppingListId)

        // The when branches are checked in order, so the user lookup in isChangeValid runs only
        // after the list is known to exist.
        when {
            existingList == null -> ApplyResult.Failure(
                shoppingListId = change.shoppingListId,
                errors = listOf(
                    ApplyError.InvalidChange(
                        failedDelta = change,
                        reason = "List ${change.shoppingListId} does not exist."
                    )
                )
            )

            !isChangeValid(change) -> ApplyResult.Failure(
                shoppingListId = change.shoppingListId,
                errors = listOf(
                    ApplyError.InvalidChange(
                        failedDelta = change,
                        reason = "User ${change.userId} is already on the list."
                    )
                )
            )

            else -> {
                Log.i("Add user ${change.userId} to ${change.shoppingListId}")
                shoppingListDao.addUserToList(
                    user = ShoppingListUser(
                        listId = change.shoppingListId,
                        userId = change.userId
                    )
                )
                // Success carries only the list id.
                ApplyResult.Success(change.shoppingListId)
            }
        }
    }
}
