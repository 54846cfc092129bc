/*
 * Serializable product image record; both UUID fields are encoded through UUIDSerializer, and only
 * note may be null.
 */
package com.briratia.hau.food.feature.productimages.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class ApiProductImage constructor(
    @Serializable(with = UUIDSerializer::class)
    val id: UUID,
    @Serializable(with = UUIDSerializer::class)
    val shoppingListId: UUID,
    val product: String,
    val note: String?
)
