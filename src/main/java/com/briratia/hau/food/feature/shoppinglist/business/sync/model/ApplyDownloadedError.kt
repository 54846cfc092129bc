/*
 * Errors from applying downloaded changes, each naming the affected shopping list by its UUID.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

import java.util.UUID

sealed class ApplyDownloadedError {
    data class ShoppingListDoesNotExist(val shoppingListId: UUID) : ApplyDownloadedError()
    data class HashMismatch(val shoppingListId: UUID) : ApplyDownloadedError()
}
