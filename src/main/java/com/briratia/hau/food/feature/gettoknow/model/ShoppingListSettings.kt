/*
 * Serializable settings for one shopping list: its UUID, its sort order and an ordered list of
 * category UUIDs.
 */
package com.briratia.hau.food.feature.gettoknow.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Every UUID, including each list element, names UUIDSerializer because kotlinx.serialization has
 * no built-in serializer for java.util.UUID.
 */
@Serializable
data class ShoppingListSettings(
    @Serializable(with = UUIDSerializer::class)
    val shoppingListId: UUID,
    val sorting: ShoppingListSortOrder,
    val categorySortOrder: List<@Serializable(with = UUIDSerializer::class) UUID>,
)
