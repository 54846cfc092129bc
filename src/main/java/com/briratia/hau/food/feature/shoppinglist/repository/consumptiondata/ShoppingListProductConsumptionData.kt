/*
 * Value record tying a list id and product identifier to a note id and optional consumption days.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.consumptiondata

import java.util.UUID

data class ShoppingListProductConsumptionData(
    val listId: UUID,
    val productIdentifier: String,
    val noteId: String,
    val consumptionDays: Int?
)
