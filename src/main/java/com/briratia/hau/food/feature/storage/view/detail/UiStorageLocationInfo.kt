package com.briratia.hau.food.feature.storage.view.detail

import com.briratia.hau.food.feature.storage.business.model.ExpirationDuration
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration

/**
 * UI model of a storage location info.
 *
 * @param compartmentType the compartment type of this location info
 * @param maxDuration the maximum duration of the compartment, may be null
 * @param remainingExpiration the remaining expiration of the stored items
 * @param isActive indicates, if the location is shown as active
 * @param isSelectionIndicatorShown indicates, if the selection indicator is shown
 * @param isLocked indicates, if the location is locked
 * @param hngryBadge which HNGRY badge is shown
 */
data class UiStorageLocationInfo(
    val compartmentType: StorageCompartmentType,
    val maxDuration: ExpirationDuration?,
    val remainingExpiration: StorageItemExpiration,
    val isActive: Boolean,
    val isSelectionIndicatorShown: Boolean,
    val isLocked: Boolean,
    val hngryBadge: HngryBadge
) {
    /**
     * None means no badge is shown. Plain and Decorated pick which of the two badge variants
     * appears. Because this is a data class, a change of badge alone makes two infos unequal.
     */
    enum class HngryBadge { None, Plain, Decorated }
}
