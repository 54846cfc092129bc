package com.briratia.hau.food.feature.shoppinglist.business.sync.model

/**
 * Errors caused by the upload operation of shopping list delta items.
 */
sealed class UploadError {

    /**
     * The shopping list is not accessible (e.g., access right changed).
     */
    object ShoppingListAccessDenied : UploadError()

    /**
     * The shopping list does not exist.
     */
    object ShoppingListDoesNotExist : UploadError()

    /**
     * The cause is private, so outside code reaches it only through the generated equals, hashCode
     * and toString.
     */
    data class ApiError(private val error: Throwable) : UploadError()
}
