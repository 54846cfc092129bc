/*
 * Serializable profile record linking an id to a shopping list. Both UUIDs go through
 * UUIDSerializer, and the no-expiration setting uses its own serializer.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class DbStorageProfile(
	@Serializable(with = UUIDSerializer::class) val id: UUID,
	@Serializable(with = UUIDSerializer::class) val shoppingListId: UUID,
	@Serializable(with = StorageNoExpirationAutoRemovalSerializer::class)
	val noExpirationConfiguration: StorageNoExpirationAutoRemoval,
)
