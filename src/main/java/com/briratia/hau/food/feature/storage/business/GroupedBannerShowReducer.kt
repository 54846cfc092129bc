/*
 * Sets bannerGroupKey in a copy of the view state to the group key given at construction; no other
 * field changes.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class GroupedBannerShowReducer(
    private val groupKey: String
) : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(bannerGroupKey = groupKey)
}
