/*
 * Closed set of outcomes for joining a shared shopping list. Four outcomes carry no data, Success
 * holds the joined list id and a list count, and Failure wraps an InvitationError.
 */
package com.briratia.hau.food.feature.sharing.business.usecase

import com.briratia.hau.food.application.InvitationError
import java.util.UUID

sealed class JoinSharedShoppingListResult {

    object MaxNumberOfListsReached : JoinSharedShoppingListResult()

    object EmptyToken : JoinSharedShoppingListResult()

    object UserIsAnonymous : JoinSharedShoppingListResult()

    object NotLoggedIn : JoinSharedShoppingListResult()

    data class Success(
        val joinedShoppingListId: UUID,
        val numberOfLists: Int
    ) : JoinSharedShoppingListResult()

    data class Failure(val error: InvitationError) : JoinSharedShoppingListResult()
}
