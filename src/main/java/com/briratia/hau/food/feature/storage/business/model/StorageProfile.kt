/*
 * Groups a storage profile's id, linked shopping list, compartment configurations and
 * no-expiration auto-removal setting.
 */
package com.briratia.hau.food.feature.storage.business.model

import java.util.UUID

data class StorageProfile(
    val id: StorageProfileId,
    val shoppingListId: UUID,
    val compartments: List<StorageCompartmentConfiguration>,
    val noExpirationConfiguration: StorageNoExpirationAutoRemoval,
)
