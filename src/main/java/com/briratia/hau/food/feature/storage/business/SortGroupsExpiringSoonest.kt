/*
 * Wraps the shared expiring-soonest group comparison in a stateless singleton, so it can be passed
 * wherever a two-group ordering function is expected.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewItemGroup

internal object SortGroupsExpiringSoonest : (StorageViewItemGroup, StorageViewItemGroup) -> Int {

    override fun invoke(firstGroup: StorageViewItemGroup, secondGroup: StorageViewItemGroup): Int =
        sortExpiringSoonestGroups(firstGroup, secondGroup)

}
