/*
 * Holds a storage item's compartment and expiry settings; expirationTime prefers the custom time
 * over the default.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.feature.storage.repository.StorageItemId
import org.threeten.bp.OffsetDateTime

data class StorageLocationInfo(
    val storageItemId: StorageItemId,
    val compartmentType: StorageCompartmentType,
    val defaultExpirationTime: OffsetDateTime?,
    val customExpirationTime: OffsetDateTime?,
    val hasExpiration: Boolean?
) {
    /**
     * Null only when both times are null.
     */
    val expirationTime = customExpirationTime ?: defaultExpirationTime
}
