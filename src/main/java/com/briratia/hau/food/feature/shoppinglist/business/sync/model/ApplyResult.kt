/*
 * Outcome of applying changes to one shopping list; unlike success, a failure's list id may be
 * null, and it carries errors.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

import java.util.UUID

sealed class ApplyResult : SyncServiceResult() {
    data class Success(
        val shoppingListId: UUID
    ) : ApplyResult()

    data class Failure(
        val shoppingListId: UUID?,
        val errors: List<ApplyError>
    ) : ApplyResult()
}
