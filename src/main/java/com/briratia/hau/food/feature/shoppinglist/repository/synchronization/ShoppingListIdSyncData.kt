/*
 * Serializable wrapper around one shopping list id, with the UUID written through UUIDSerializer.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class ShoppingListIdSyncData(
    @Serializable(with = UUIDSerializer::class)
    val id: UUID,
)
