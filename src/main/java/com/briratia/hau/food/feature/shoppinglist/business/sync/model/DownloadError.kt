/*
 * Reasons a download can fail: a wrapped API exception, denied access to the list, or a list of
 * delta errors.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDeltaError

sealed class DownloadError {
    data class ApiError(val error: Throwable) : DownloadError()
    object ShoppingListAccessDenied : DownloadError()
    data class InvalidDeltas(val errors: List<ShoppingListDeltaError>) : DownloadError()
}
