/*
 * Serializable form of a shopping list. The id goes through UUIDSerializer, and every other field
 * falls back to its default when absent.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class ApiShoppingList(
    @Serializable(with = UUIDSerializer::class)
    val id: UUID,
    val shareUrl: String = "",
    val userList: List<String> = emptyList(),
    val hasStorageProfile: Boolean? = null,
    val hasCamera: Boolean = false
)
