/*
 * Serializable bundle of shopping list deltas, tagged with old and new hashes and versions; UUIDs
 * go through UUIDSerializer, and optional fields default to null when absent.
 */
package com.briratia.hau.food.feature.shoppinglist.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class ApiShoppingListDeltaBundle(
	val id: @Serializable(with = UUIDSerializer::class) UUID,
	val oldHash: String,
	val newHash: String? = null,
	val oldHashVersion: Int,
	val newHashVersion: Int? = null,
	val receiverUserId: @Serializable(with = UUIDSerializer::class) UUID? = null,
	val deltaClean: Boolean? = null,
	val deltas: List<ApiShoppingListDelta>,
)
