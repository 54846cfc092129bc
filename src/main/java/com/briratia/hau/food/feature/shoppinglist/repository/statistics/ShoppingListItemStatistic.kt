/*
 * Holds one product's usage record within a shopping list, with its add count, optional note, last
 * category and last-bought value, ready for kotlinx serialization.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.statistics

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization has no built-in UUID encoding, so both UUID fields name UUIDSerializer.
 */
@Serializable
data class ShoppingListItemStatistic(
    @Serializable(with = UUIDSerializer::class) val shoppingListId : UUID,
    val product : String,
    val note : String?,
    val addCount : Int,
    @Serializable(with = UUIDSerializer::class) val lastCategory : UUID?,
    val lastBought : Double?
)
