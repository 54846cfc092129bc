package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/** Sets the [bannerType] to display on the storage screen. */
internal class ShowBannerReducer(
    private val bannerType: BannerType,
) : (StorageViewData) -> StorageViewData {

    /**
     * Replaces any banner already set, because only one banner type is held at a time.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(hintBanner = bannerType)
}
