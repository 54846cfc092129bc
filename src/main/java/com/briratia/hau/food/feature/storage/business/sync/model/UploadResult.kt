/*
 * Gives the outcome of uploading for one shopping list: Success carries the list id, and Failure
 * carries the id plus a single UploadError. Both compare and hash by value. Equals checks the
 * nested type, so an UploadResult.Success never equals an ApplyResult.Success with the same id.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

import java.util.UUID

sealed class UploadResult : SyncServiceResult() {

    class Success(val shoppingListId: UUID) : UploadResult() {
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
        val error: UploadError
    ) : UploadResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (shoppingListId != other.shoppingListId) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = shoppingListId.hashCode()
            // For example, an id hash of 3 and an error hash of 4 give 31*3+4 = 97. A singleton
            // error contributes its identity hash, which stays the same while the program runs.
            result = 31 * result + error.hashCode()
            return result
        }

        override fun toString(): String {
            return "Failure(shoppingListId=$shoppingListId, error=$error)"
        }
    }

}
