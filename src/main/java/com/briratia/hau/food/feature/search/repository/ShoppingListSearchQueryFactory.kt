/*
 * Builds product search queries from shopping-list input, passing each query the held Android
 * context and the device's default locale at the time of the call.
 */
package com.briratia.hau.food.feature.search.repository

import android.content.Context
import com.briratia.hau.food.feature.search.repository.model.ProductSearchQuery
import java.util.Locale

class ShoppingListSearchQueryFactory(
    private val context: Context
) {
    fun create(
        input: String,
        quantity: Double
    ): ProductSearchQuery {
        return ProductSearchQuery(
            context,
            Locale.getDefault(),
            input,
            quantity
        )
    }
}
