/*
 * Exposes the shared expiring-soonest item comparison as a stateless singleton that works as a
 * two-item ordering function for storage view items.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewItem

internal object SortItemsExpiringSoonest : (StorageViewItem, StorageViewItem) -> Int {

    override fun invoke(firstItem: StorageViewItem, secondItem: StorageViewItem): Int =
        sortExpiringSoonestItems(firstItem, secondItem)

}
