/*
 * Outcome of uploading one shopping list, keyed by that list's id: success carries the new hash
 * plus the resulting deltas, failure carries the upload error.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta

import java.util.UUID

sealed class UploadResult : SyncServiceResult() {

    abstract val shoppingListId: UUID

    data class Success(
        override val shoppingListId: UUID,
        val newHash: String,
        val deltas: List<ShoppingListDelta>
    ) : UploadResult()

    data class Failure(
        override val shoppingListId: UUID,
        val error: UploadError
    ) : UploadResult()
}
