/*
 * Maps the name of ShoppingListAccessDeniedException to a new instance of it and returns null for
 * every other name.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

import com.briratia.hau.food.core.endpoint.FoodException
import com.briratia.hau.food.core.endpoint.FoodExceptionSerializer

object ShoppingListExceptionDeserializer : FoodExceptionSerializer() {

    override fun parseException(name: String?, message: String?): FoodException? {
        return when {
            // The constructor needs a non-null message, so a missing message becomes an empty
            // string.
            name == ShoppingListAccessDeniedException::class.java.simpleName ->
                ShoppingListAccessDeniedException(message ?: "")
            else -> null
        }
    }
}
