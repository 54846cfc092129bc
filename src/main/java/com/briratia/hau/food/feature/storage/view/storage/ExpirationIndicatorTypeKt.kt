/*
 * Turns storage expiration states into indicator types, for one item or for a whole list. The
 * single-item form returns null for Unknown and NoExpiration, so those items get no indicator. The
 * list form adds each state at most once, in the order not expired, expiring soon, expired. It
 * reverses that order when the list is sorted by ExpiringSoonest.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType.EXPIRED
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType.EXPIRING_SOON
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType.NOT_EXPIRED

fun StorageItemExpiration.getExpirationIndicator(): ExpirationIndicatorType? {
    return when (this) {
        is StorageItemExpiration.Unknown -> null
        is StorageItemExpiration.NotExpired -> NOT_EXPIRED
        is StorageItemExpiration.ExpiringSoon -> EXPIRING_SOON
        is StorageItemExpiration.Expired -> EXPIRED
        is StorageItemExpiration.NoExpiration -> null
    }
}

fun List<StorageViewItem>.getExpirationIndicatorsFromList(sortOrder: StorageSortOrder): List<ExpirationIndicatorType> {
    val indicators = ArrayList<ExpirationIndicatorType>()
    // firstOrNull != null only asks whether any item has this state, so items sharing a state add
    // just one indicator.
    if (firstOrNull { it.expiration is StorageItemExpiration.NotExpired } != null) {
        indicators.add(NOT_EXPIRED)
    }
    if (firstOrNull { it.expiration is StorageItemExpiration.ExpiringSoon } != null) {
        indicators.add(EXPIRING_SOON)
    }
    if (firstOrNull { it.expiration is StorageItemExpiration.Expired } != null) {
        indicators.add(EXPIRED)
    }

    return when (sortOrder) {
        // asReversed gives a reversed view, so [NOT_EXPIRED, EXPIRED] becomes [EXPIRED,
        // NOT_EXPIRED].
        StorageSortOrder.ExpiringSoonest -> indicators.asReversed()
        else -> indicators
    }
}
