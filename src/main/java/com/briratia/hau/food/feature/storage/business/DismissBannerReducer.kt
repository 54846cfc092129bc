/*
 * Removes any hint banner from the storage screen state by returning a copy with the banner set to
 * null.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/** Clears the [bannerType][com.briratia.hau.food.feature.storage.view.storage.StorageViewData.bannerType]. */
internal object DismissBannerReducer : (StorageViewData) -> StorageViewData {

    /**
     * When no banner is shown, the returned state equals the input.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(hintBanner = null)
}
