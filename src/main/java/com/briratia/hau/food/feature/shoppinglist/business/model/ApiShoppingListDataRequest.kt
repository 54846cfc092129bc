/*
 * Serializable request body that names a shopping list by UUID along with the previous hash, its
 * version number, and the image and tag hashes.
 */
package com.briratia.hau.food.feature.shoppinglist.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class ApiShoppingListDataRequest(
    @Serializable(UUIDSerializer::class) val shoppingListId: UUID,
    val oldHash: String,
    val oldHashVersion: Int,
    val imageHash: String,
    val tagHash: String
)
