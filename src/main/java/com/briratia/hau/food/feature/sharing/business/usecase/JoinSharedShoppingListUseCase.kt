/*
 * Decides whether the user may join a shared shopping list by invitation token and, if so, accepts
 * the invite on the backend and updates local state. execute runs on the IO dispatcher, applies
 * the precondition checks in order and calls the backend only when no check returns a reason. A
 * successful accept reloads the local lists before selecting the returned list id and reporting
 * the list count. Failures are mapped to an InvitationError, and only unknown errors are sent to
 * analytics.
 */
package com.briratia.hau.food.feature.sharing.business.usecase

import com.briratia.hau.food.application.InvitationError
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.BackendAnalytics
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListRemoteInterface
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JoinSharedShoppingListUseCase(
    private val loginRepository: LoginRepository,
    private val listRepository: ShoppingListRepositoryInterface,
    private val remoteListRepository: ShoppingListRemoteInterface,
    private val analytics: Analytics,
) {

    /**
     * Returns the reason why the list cannot be joined, or null if all checks pass.
     */
    internal suspend fun verifyPreconditions(token: String): JoinSharedShoppingListResult? {
        // Branches are tested top to bottom and the first match wins, so a logged-out user with a
        // blank token gets NotLoggedIn, not EmptyToken.
        return when {
            !loginRepository.isLoggedIn() -> {
                Log.i("User is not logged in. Cannot join shared list.")
                JoinSharedShoppingListResult.NotLoggedIn
            }

            loginRepository.isAnonymousUser() -> {
                Log.i("User is anonymous. Cannot join shared list.")
                JoinSharedShoppingListResult.UserIsAnonymous
            }

            // Whitespace-only tokens also count as blank, so "  " returns EmptyToken without any
            // network call.
            token.isBlank() -> {
                Log.i("Token is blank. Cannot join shared list.")
                JoinSharedShoppingListResult.EmptyToken
            }

            // At most 10 lists are allowed
            listRepository.getLists().size >= 10 -> {
                Log.i("Too many lists. Cannot join shared list.")
                JoinSharedShoppingListResult.MaxNumberOfListsReached
            }

            else -> null
        }
    }

    suspend fun execute(token: String): JoinSharedShoppingListResult = withContext(Dispatchers.IO) {
        Log.d("Attempt to join shared list.")
        // A null from verifyPreconditions means every check passed, so only then is the invite
        // sent.
        verifyPreconditions(token) ?: joinShoppingList(token)
    }

    internal suspend fun joinShoppingList(token: String): JoinSharedShoppingListResult {
        val result = remoteListRepository.acceptInvite(token)
        return when (result) {
            is Result.Error -> processFailedJoin(result.exception)
            is Result.Success -> processSuccessfulJoin(result.data)
        }
    }

    private suspend fun processSuccessfulJoin(uuid: UUID): JoinSharedShoppingListResult {
        Log.i("Successfully joined shared list.")
        // Refresh runs before selectShoppingList so the lists are reloaded before the returned id
        // is selected and counted.
        listRepository.refresh()
        listRepository.selectShoppingList(uuid)
        val listSize = listRepository.getLists().size
        return JoinSharedShoppingListResult.Success(uuid, listSize)
    }

    private fun processFailedJoin(e: Exception): JoinSharedShoppingListResult {
        val error = InvitationError.fromException(e)
        Log.i("Failed to join shared list. $error")
        // Recognized invitation errors are only logged; unknown ones also raise a backend error
        // event with the original exception.
        if (error == InvitationError.Unknown) {
            analytics.logEvent(BackendAnalytics.BackendErrorEvent(e))
        }
        return JoinSharedShoppingListResult.Failure(error)
    }
}
