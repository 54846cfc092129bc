/*
 * Serializable bundle of deltas for one shopping list, with the old hash and its version plus
 * optional new ones; the id is serialized through UUIDSerializer.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class ApiStorageDeltaBundle(
    val oldHash: String,
    val newHash: String? = null,
    val oldHashVersion: Int,
    val newHashVersion: Int? = null,
    @Serializable(with = UUIDSerializer::class)
    val shoppingListId: UUID,
    val deltas: List<ApiStorageDelta>,
)
