/*
 * Holds one profile's setting for a compartment type: an enabled flag and an optional auto-removal
 * time.
 */
package com.briratia.hau.food.feature.storage.business.model

import java.util.UUID

data class DbStorageCompartmentConfiguration(
	val id: UUID,
	val profileId: UUID,
	val compartmentType: StorageCompartmentType,
	val isEnabled: Boolean,
	val removalTime: StorageCompartmentAutoRemoval?,
)
