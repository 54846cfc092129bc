/*
 * Pairs a storage item with a compartment type and its optional default and custom expiration
 * values.
 */
package com.briratia.hau.food.feature.storage.business.model

import java.util.UUID

data class DbStorageLocationInfo(
	val storageItemId: UUID,
	val compartmentType: StorageCompartmentType,
	val defaultExpirationTime: Double?,
	val customExpirationTime: Double?,
	val hasExpiration: Boolean?,
)
