/*
 * Applies a remove-user delta to a stored shopping list. The list must exist and the user must be
 * a member; otherwise an InvalidChange error is returned as a Failure. Only after these checks is
 * the user row removed. A null or empty user id stands for removing the whole list, so the list is
 * also marked deleted and the widget is notified.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListUser
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListDeletedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class RemoveUserCommand(
    private val shoppingListDao: ShoppingListDao,
    private val updateWidgetListDeletedUseCase: UpdateWidgetListDeletedUseCase
) : KoinComponent {

    suspend operator fun invoke(delta: ShoppingListDelta.RemoveUser): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying remove user delta for ${delta.shoppingListId}")

        val list = shoppingListDao.getList(delta.shoppingListId)
        val errors: MutableList<ApplyError> = mutableListOf()

        // Membership is checked only when the list exists, so at most one error is ever recorded.
        list?.also {
            if (!isChangeValid(delta)) {
                errors.add(ApplyError.InvalidChange(delta, "User ${delta.userId} is not on the list."))
            }

        } ?: errors.add(ApplyError.InvalidChange(delta, "List ${delta.shoppingListId} does not exist."))

        when {
            errors.isNotEmpty() -> ApplyResult.Failure(delta.shoppingListId, errors)
            else -> delta.run {
                Log.i("Remove user $userId from $shoppingListId")
                shoppingListDao.removeUserFromList(ShoppingListUser(listId = shoppingListId, userId = userId))

                // This path is reachable because isChangeValid accepts a null or empty id without
                // needing a member match.
                if (userId.isNullOrEmpty()) {
                    shoppingListDao.markAsDeleted(shoppingListId)
                    updateWidgetListDeletedUseCase(shoppingListId)
                }

                ApplyResult.Success(shoppingListId)
            }
        }
    }

    private suspend fun isChangeValid(delta: ShoppingListDelta.RemoveUser): Boolean {
        val owner = shoppingListDao.getUsers(delta.shoppingListId).firstOrNull { user ->
            user.userId == delta.userId
        }
        // Returns true when the id matches one of the list's users, or when the id is null or
        // empty.
        return owner != null || delta.userId.isNullOrEmpty()
    }

}
