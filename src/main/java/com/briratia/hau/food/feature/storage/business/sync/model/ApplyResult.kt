/*
 * Reports the result of applying changes to one shopping list as a SyncServiceResult. Success
 * carries only the list id, and Failure carries the id together with the collected ApplyError
 * list. Both compare and hash by value, so two results built separately can be compared with ==.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

import java.util.UUID

sealed class ApplyResult : SyncServiceResult() {
    class Success(val shoppingListId: UUID) : ApplyResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (shoppingListId != other.shoppingListId) return false

            return true
        }

        override fun hashCode(): Int {
            return shoppingListId.hashCode()
        }

        override fun toString(): String {
            return "Success(shoppingListId=$shoppingListId)"
        }
    }

    class Failure(
        val shoppingListId: UUID,
        val errors: List<ApplyError>
    ) : ApplyResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (shoppingListId != other.shoppingListId) return false
            // List equality is ordered and element by element, so the same errors in a different
            // order make two failures unequal.
            if (errors != other.errors) return false

            return true
        }

        override fun hashCode(): Int {
            var result = shoppingListId.hashCode()
            // Uses the usual 31-multiplier mix: an id hash of 5 and an errors hash of 2 give
            // 31*5+2 = 157.
            result = 31 * result + errors.hashCode()
            return result
        }

        override fun toString(): String {
            return "Failure(shoppingListId=$shoppingListId, errors=$errors)"
        }
    }
}
