/*
 * Reads a comma-separated string resource and turns it into a set of shopping list names.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.application.core.repository.resource.ResourceProvider
import com.briratia.hau.food.application.core.repository.resource.StringResource

class LoadShoppingListNamesUseCase(
    private val resourceProvider: ResourceProvider,
) {

    operator fun invoke(): Set<String> {
        val inputString = resourceProvider.getString(StringResource.ShoppingListNames)
        // Tokens are trimmed before deduplication, so "Home, Home" gives one entry, "Home".
        return inputString
            .split(",")
            .map { token -> token.trim() }
            .toSet()
    }

    private companion object
}
