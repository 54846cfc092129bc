/*
 * Serializable transport form of a product tag, with the shopping list id encoded through
 * UUIDSerializer and the tag type kept as text.
 */
package com.briratia.hau.food.feature.tags.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class ApiProductTag(
    @Serializable(with = UUIDSerializer::class) val shoppingListId: UUID,
    val product: String,
    val note: String,
    val tag: String,
    val type: String,
)
