/*
 * Forwards the banner type to dismiss to the view model reached through the storage fragment.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.banners.business.model.BannerType

class DismissBanner(private val fragment: StorageFragment) : (BannerType) -> Unit {

    override fun invoke(banner: BannerType) {
        fragment.viewModel.dismissBanner(banner = banner)
    }

}
